/*
 * Checks query-rewriting and analysis visitors on hand-built query trees, using builders imported
 * from RewriteRulesTest and comparing either the SQL text or the errors recorded. The tests cover
 * moving NOT down through conditions, finding conditions on one column that no value can satisfy,
 * nesting chains of outer-join paths, ClauseCollector's sorting of clauses that block pushdown,
 * and parsing a GRANT statement. Visitors report problems by adding to an error list passed in
 * rather than by throwing, so the tests assert on the list's size.
 */
package PeldeTec;

import static PeldeTec.RewriteRulesTest.and;
import static PeldeTec.RewriteRulesTest.cmp;
import static PeldeTec.RewriteRulesTest.col;
import static PeldeTec.RewriteRulesTest.or;
import static PeldeTec.RewriteRulesTest.run;
import static PeldeTec.RewriteRulesTest.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.jupiter.api.Test;

class CriteriaRulesTest {
	/**
	 * The shared condition a = 1, reused in several trees below.
	 */
	static final Condition A1 = cmp(col(null, "a"), Operator.EQUAL, 1);

	@Test
	void negatedCriteriaArePushedDown() {
		List<Exception> errors = new ArrayList<>();
		// NOT(a = 1 AND NOT b > 2) becomes a <> 1 OR b > 2: the outer NOT turns AND into OR and
		// negates each operand, and the double negation on b cancels.
		Condition crit = new NotCondition(and(A1, new NotCondition(cmp(col(null, "b"), Operator.GREATER, 2))));
		assertEquals("SELECT * FROM t WHERE a <> 1 OR b > 2",
				run(new NegatedCriteriaVisitor(new CriteriaTree(), errors), select(new TableSource("t", null), crit)));
		// The double NOT around LIKE cancels, and the NOT over OR becomes an AND of negated parts,
		// with IN turning into NOT IN and = into <>.
		Condition nn = and(new NotCondition(new NotCondition(cmp(col(null, "c"), Operator.LIKE, "x%"))),
				new NotCondition(or(cmp(col(null, "d"), Operator.IN, new ExpressionList(List.of(new ConstantExpression(1)))), A1)));
		assertEquals("SELECT * FROM t WHERE c LIKE 'x%' AND d NOT IN (1) AND a <> 1",
				run(new NegatedCriteriaVisitor(new CriteriaTree(), errors), select(new TableSource("t", null), nn)));
		assertTrue(errors.isEmpty());
		// a node that is not a query fails into the error list
		new NegatedCriteriaVisitor(new CriteriaTree(), errors).visit(new TableSource("t", null), new VisitorState());
		// The error list is shared with the two rewrites above, so a size of 1 also shows that
		// they added nothing.
		assertEquals(1, errors.size());
	}

	@Test
	void contradictoryCriteriaAddAnError() {
		// Each tree constrains one column in a way no value satisfies: a = 1 and a = 2; a > 5 and
		// a < 3; a > 3 with a = 1 and a <= 3 nested one level down; text s = 'x' with s < 'b'; a =
		// 7 and a <> 7.
		Condition[] never = { and(A1, cmp(col(null, "a"), Operator.EQUAL, 2)),
				and(cmp(col(null, "a"), Operator.GREATER, 5), cmp(col(null, "a"), Operator.LESS, 3)),
				and(cmp(col(null, "a"), Operator.GREATER, 3), and(A1, cmp(col(null, "a"), Operator.LESS_EQUAL, 3))),
				and(cmp(col(null, "s"), Operator.EQUAL, "x"), cmp(col(null, "s"), Operator.LESS, "b")),
				and(cmp(col(null, "a"), Operator.EQUAL, 7), cmp(col(null, "a"), Operator.NOT_EQUAL, 7)) };
		for (Condition c : never) {
			// A fresh list per condition requires exactly one error from each tree.
			List<Exception> errors = new ArrayList<>();
			run(new ContradictoryCriteriaVisitor(new MetadataCache(), errors), select(new TableSource("t", null), c));
			assertEquals(1, errors.size(), c.toString());
		}
		// These can hold: a = 3 satisfies a >= 3 and a <= 3; the OR lets either side hold; two
		// columns are independent; 1.75 lies between 1.5 and 2; <> 7 still leaves 8 and values
		// above 5.
		Condition[] can = { and(cmp(col(null, "a"), Operator.GREATER_EQUAL, 3), cmp(col(null, "a"), Operator.LESS_EQUAL, 3)),
				or(A1, cmp(col(null, "a"), Operator.EQUAL, 2)), and(A1, cmp(col(null, "b"), Operator.EQUAL, 2)),
				and(cmp(col(null, "a"), Operator.GREATER, 1.5), cmp(col(null, "a"), Operator.LESS, 2)),
				and(cmp(col(null, "a"), Operator.NOT_EQUAL, 7), cmp(col(null, "a"), Operator.EQUAL, 8)),
				and(cmp(col(null, "a"), Operator.NOT_EQUAL, 7), cmp(col(null, "a"), Operator.GREATER, 5)) };
		for (Condition c : can) {
			List<Exception> errors = new ArrayList<>();
			run(new ContradictoryCriteriaVisitor(new MetadataCache(), errors), select(new TableSource("t", null), c));
			assertTrue(errors.isEmpty(), c.toString());
		}
	}

	/**
	 * Builds a LEFT join path to table on table.on = to.id, passing frozen as the path's last
	 * flag.
	 */
	static JoinPath path(String table, String on, String to, boolean frozen) {
		return new JoinPath(JoinType.LEFT, new TableSource(table, null),
				cmp(col(table, on), Operator.EQUAL, col(to, "id")), frozen);
	}

	/**
	 * Wraps a base table and its join paths, in the given order, into a PathJoin.
	 */
	static PathJoin pathJoin(String table, JoinPath... paths) {
		NodeList list = new NodeList();
		list.addAll(List.of(paths));
		return new PathJoin(new TableSource(table, null), list);
	}

	@Test
	void outerJoinPathsAreNested() {
		List<Exception> errors = new ArrayList<>();
		// Chain t, a, b, c: each path refers to the table before it, so each join is nested inside
		// the join of its predecessor.
		SelectQuery q = select(pathJoin("t", path("a", "tid", "t", false), path("b", "aid", "a", false), path("c", "bid", "b", true)), null);
		new OuterJoinRewriter(null, errors, JoinType.LEFT).visit(q, null, null);
		assertEquals("SELECT * FROM t LEFT JOIN (a LEFT JOIN (b LEFT JOIN c ON c.bid = b.id) ON b.aid = a.id) ON a.tid = t.id", q.toString());

		// both sides of a composite join; one path needs no nesting
		CompositeJoin both = new CompositeJoin(JoinType.INNER, pathJoin("t", path("a", "tid", "t", false)),
				pathJoin("u", path("b", "uid", "u", false), path("c", "bid", "b", false)), null);
		q = select(both, null);
		new OuterJoinRewriter(null, errors, JoinType.INNER).visit(q, null, null);
		// With INNER passed to the rewriter, only the nested c join comes out as INNER, while the
		// first paths a and b keep LEFT; the composite join prints no ON because its condition is
		// null.
		assertEquals("SELECT * FROM t LEFT JOIN a ON a.tid = t.id INNER JOIN (u LEFT JOIN (b INNER JOIN c ON c.bid = b.id) ON b.uid = u.id)",
				q.toString());
		assertTrue(errors.isEmpty());
		// a table named twice in the scope is an error
		q = select(new CompositeJoin(JoinType.INNER, pathJoin("t", path("a", "tid", "t", false)), pathJoin("a", path("c", "aid", "a", false)), null), null);
		new OuterJoinRewriter(null, errors, JoinType.LEFT).visit(q, null, null);
		assertEquals(1, errors.size());
	}

	@Test
	void outerJoinStarIsNotNested() {
		// Both b and c refer to the base table a, so they remain flat sibling joins.
		SelectQuery q = select(pathJoin("a", path("b", "aid", "a", false), path("c", "aid", "a", false)), null);
		new OuterJoinRewriter(null, new ArrayList<>(), JoinType.LEFT).visit(q, null, null);
		assertEquals("SELECT * FROM a LEFT JOIN b ON b.aid = a.id LEFT JOIN c ON c.aid = a.id", q.toString());
	}

	@Test
	void clauseCollectorFindsWhatCannotBePushedDown() {
		SelectQuery plain = new SelectQuery(List.of(col(null, "a"), col(null, "b")), new TableSource("t", null), A1);
		ClauseCollector cc = new ClauseCollector(new SelectStatement(plain));
		// A single-table query with plain columns and a simple WHERE reports Partial and collects
		// nothing.
		assertEquals(PushdownLevel.Partial, cc.getState());
		assertTrue(cc.getCollectedMap().isEmpty());
		// IN with a list, LIKE and = stay pushable
		plain.criteria = and(cmp(col(null, "a"), Operator.IN, new ExpressionList(List.of(new ConstantExpression(1)))),
				or(cmp(col(null, "b"), Operator.LIKE, "x%"), A1));
		assertEquals(PushdownLevel.Partial, new ClauseCollector(new SelectStatement(plain)).getState());

		// A function column, an IN subquery, a join, grouping, having, ordering, limit and offset
		// together make the query report None.
		ColumnExpression fn = new ColumnExpression("UPPER", List.of(col(null, "a")));
		Comparison inSub = cmp(col(null, "b"), Operator.IN, new ColumnExpression(plain));
		SelectQuery q = new SelectQuery(List.of(col(null, "a"), fn), new CompositeJoin(JoinType.INNER, new TableSource("t", null), new TableSource("u", null), null),
				and(A1, inSub));
		q.groupBy = List.of(col(null, "a"));
		q.having = A1;
		q.orderBy = List.of(new OrderItem(col(null, "a"), true));
		q.limit = 10;
		q.offset = 5;
		cc = new ClauseCollector(new SelectStatement(q));
		assertEquals(PushdownLevel.None, cc.getState());
		Hashtable<ClauseType, List<Object>> m = cc.getCollectedMap();
		// The function column is filed under SubSelect, and the whole join is filed under Join.
		assertEquals(List.of(fn), m.get(ClauseType.SubSelect));
		assertEquals(List.of(q.from), m.get(ClauseType.Join));
		// Only the subquery comparison is collected from WHERE; a = 1 is not.
		assertEquals(List.of(inSub), m.get(ClauseType.Where));
		assertEquals(List.of(q.groupBy.get(0)), m.get(ClauseType.Grouping));
		// The Having key is present but empty even though q.having is set.
		assertEquals(List.of(), m.get(ClauseType.Having));
		assertEquals(List.of(q.orderBy.get(0)), m.get(ClauseType.OrderBy));
		// Limit and offset are stored as their values, 10 and 5.
		assertEquals(List.of(10), m.get(ClauseType.Limit));
		assertEquals(List.of(5), m.get(ClauseType.Offset));

		// A union reports None with Union as its only key.
		cc = new ClauseCollector(new SelectStatement(new UnionQuery(plain, plain)));
		assertEquals(PushdownLevel.None, cc.getState());
		assertEquals(List.of(ClauseType.Union), new ArrayList<>(cc.getCollectedMap().keySet()));
		cc = new ClauseCollector(new SelectStatement(select(new TableSource("t", null), cmp(col(null, "a"), Operator.GREATER, 1))));
		// With a > 1 as the sole condition, the Where key holds an empty list.
		assertEquals(List.of(), cc.getCollectedMap().get(ClauseType.Where));
	}

	@Test
	void clauseCollectorTakesStatementsWithoutColumns() {
		// A DELETE, which has no select columns, is still accepted; it reports None with Where as
		// its only key.
		ClauseCollector cc = new ClauseCollector(new SelectStatement(new DeleteQuery(new TableSource("t", null), cmp(col(null, "a"), Operator.GREATER, 1))));
		assertEquals(PushdownLevel.None, cc.getState());
		assertEquals(List.of(ClauseType.Where), new ArrayList<>(cc.getCollectedMap().keySet()));
		// no statement: nothing recorded
		assertTrue(new ClauseCollector(null).getCollectedMap().isEmpty());
	}

	@Test
	void grantStatementReadsUsersAndOptions() throws Exception {
		GrantStatement g = new GrantStatement(new TokenStream(
				"GRANT SELECT, INSERT ON TABLE db.cards TO bob, 'ann'@'localhost' WITH MAX_QUERIES_PER_HOUR 10 MAX_USER_CONNECTIONS 2"));
		// Privileges are joined with a comma and a space.
		assertEquals("SELECT, INSERT", g.privileges);
		assertEquals("db.cards", g.objectName);
		assertEquals("TABLE", g.objectType);
		// The quotes around 'ann'@'localhost' are removed, leaving ann@localhost.
		assertEquals(List.of("bob", "ann@localhost"), g.users);
		// options is private, so it is read reflectively and each option is turned into name=value
		// text.
		java.lang.reflect.Field f = GrantStatement.class.getDeclaredField("options");
		f.setAccessible(true);
		List<String> opts = new ArrayList<>();
		for (Object o : (List<?>) f.get(g))
			opts.add(((StatementOption) o).name + "=" + ((StatementOption) o).value);
		assertEquals(List.of("MAX_QUERIES_PER_HOUR=10", "MAX_USER_CONNECTIONS=2"), opts);
		// The clone keeps the users and the object name.
		GrantStatement copy = (GrantStatement) g.clone();
		assertEquals(g.users, copy.users);
		assertEquals("db.cards", copy.objectName);

		// Inside a double-quoted name, a doubled quote stands for one quote character.
		g = new GrantStatement(new TokenStream("GRANT ALL ON *.* TO \"x\"\"y\""));
		assertEquals(List.of("x\"y"), g.users);
		// Without a TABLE keyword, objectType stays null.
		assertNull(g.objectType);
		SchemaException e = assertThrows(SchemaException.class, () -> new GrantStatement(new TokenStream("GRANT SELECT ON t bob")));
		// A missing TO produces exactly this message, quoting the token found instead.
		assertEquals("'TO' expected, found 'bob'.", e.getMessage());
	}
}
