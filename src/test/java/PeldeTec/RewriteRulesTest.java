/*
 * Checks the query rewrite rules by building statement trees by hand, letting one rule rewrite a
 * tree in place and comparing the SQL the tree prints afterwards. The builders below keep the
 * trees short: cmp wraps plain values as constants, and and/or join two conditions. Each rule gets
 * a CriteriaTree, which some tests fill with the column lists of tables, and an error list that is
 * checked afterwards. One test checks how joins, aliases and derived tables print on their own,
 * since every rule test compares printed SQL.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RewriteRulesTest {
	static ColumnExpression col(String t, String n) {
		return new ColumnExpression(t, n);
	}

	static Comparison cmp(Expression l, Operator op, Object r) {
		// A right side that is already an expression, such as a column, is used as it is, and any
		// other value becomes a constant. Constants print strings quoted and numbers bare, as in
		// c.country = 'NL' and o.total > 5.
		return new Comparison(l, op, r instanceof Expression ? (Expression) r : new ConstantExpression(r));
	}

	static Condition and(Condition l, Condition r) {
		// The boolean chooses the connective: true prints AND, and false, in or, prints OR.
		return new LogicalCondition(l, true, r);
	}

	static Condition or(Condition l, Condition r) {
		return new LogicalCondition(l, false, r);
	}

	static SelectQuery select(FromItem from, Condition where) {
		// Every test statement selects *, so only FROM and WHERE differ between cases.
		return new SelectQuery(List.of(col(null, "*")), from, where);
	}

	/** Runs a rule as the optimizer does and gives the SQL the statement prints afterwards. */
	static String run(RewriteRule rule, CriteriaExpression node) {
		// The rule changes the tree in place and its return value is ignored, so the printed node
		// shows the rewrite. A rule that does not apply leaves the node as it was. Only a FromItem
		// gets a VisitorState built from it; a statement gets null.
		if (rule.appliesTo(node))
			rule.apply(node, node instanceof FromItem ? VisitorState.forPlan((FromItem) node) : null);
		return node.toString();
	}

	@Test
	void criteriaInJoinMovesSingleTableConditionsToWhere() {
		List<Exception> errors = new ArrayList<>();
		// An inner join whose ON mixes a join predicate with a test on c alone.
		CompositeJoin join = new CompositeJoin(JoinType.INNER, new TableSource("orders", "o"), new TableSource("customers", "c"),
				and(cmp(col("o", "cust"), Operator.EQUAL, col("c", "id")), cmp(col("c", "country"), Operator.EQUAL, "NL")));
		SelectQuery q = select(join, cmp(col("o", "total"), Operator.GREATER, 5));
		// c.country = 'NL' uses one table only, so it leaves ON and is ANDed after the existing
		// WHERE term, while o.cust = c.id, which joins both tables, stays in ON.
		assertEquals("SELECT * FROM orders o INNER JOIN customers c ON o.cust = c.id WHERE o.total > 5 AND c.country = 'NL'",
				run(new CriteriaInJoinVisitor(new CriteriaTree(), errors), q));
		// an outer join keeps its ON clause
		SelectQuery left = select(new CompositeJoin(JoinType.LEFT, new TableSource("a", null), new TableSource("b", null),
				and(cmp(col("a", "id"), Operator.EQUAL, col("b", "aid")), cmp(col("b", "x"), Operator.EQUAL, 1))), null);
		// Under a LEFT JOIN the term on b stays in ON, because in WHERE it would drop the rows
		// where b has no match.
		assertEquals("SELECT * FROM a LEFT JOIN b ON a.id = b.aid AND b.x = 1", run(new CriteriaInJoinVisitor(new CriteriaTree(), errors), left));
		assertTrue(errors.isEmpty());
	}

	@Test
	void criteriaInJoinKeepsOnTermsOfAnInnerJoinUnderAnOuterJoin() {
		CompositeJoin inner = new CompositeJoin(JoinType.INNER, new TableSource("b", null), new TableSource("c", null),
				and(cmp(col("b", "id"), Operator.EQUAL, col("c", "bid")), cmp(col("c", "x"), Operator.GREATER, 1)));
		// Here the inner join sits on the right side of a LEFT JOIN.
		SelectQuery q = select(new CompositeJoin(JoinType.LEFT, new TableSource("a", null), inner, cmp(col("a", "id"), Operator.EQUAL, col("b", "aid"))), null);
		// c.x > 1 stays inside the bracketed inner join, since in WHERE it would act on the result
		// of the outer join.
		assertEquals("SELECT * FROM a LEFT JOIN (b INNER JOIN c ON b.id = c.bid AND c.x > 1) ON a.id = b.aid",
				run(new CriteriaInJoinVisitor(new CriteriaTree(), new ArrayList<>()), q));
	}

	@Test
	void minimizeCriteriaDropsRepeatedAndImpliedConditions() {
		List<Exception> errors = new ArrayList<>();
		Condition a1 = cmp(col(null, "A"), Operator.EQUAL, 1);
		// A condition ANDed with itself keeps one copy.
		assertEquals("SELECT * FROM t WHERE A = 1",
				run(new MinimizeCriteriaVisitor(new CriteriaTree(), null, errors), select(new TableSource("t", null), and(a1, a1))));
		// A = 1 AND (A = 1 OR B = 2) reduces to A = 1, because the OR holds whenever A = 1 holds.
		assertEquals("SELECT * FROM t WHERE A = 1", run(new MinimizeCriteriaVisitor(new CriteriaTree(), null, errors),
				select(new TableSource("t", null), and(a1, or(a1, cmp(col(null, "B"), Operator.EQUAL, 2))))));
		Condition xx = or(cmp(col(null, "A"), Operator.EQUAL, "x"), cmp(col(null, "A"), Operator.EQUAL, "X"));
		// With no QueryEngineMode set, 'x' and 'X' count as equal, so the OR keeps only its first
		// term.
		assertEquals("SELECT * FROM t WHERE A = 'x'",
				run(new MinimizeCriteriaVisitor(new CriteriaTree(), new RuleSettings(Map.of(), null), errors), select(new TableSource("t", null), xx)));
		RuleSettings cs = new RuleSettings(Map.of("QueryEngineMode", "CaseSensitive"), null);
		// QueryEngineMode=CaseSensitive treats 'x' and 'X' as different values, so both terms
		// stay.
		assertEquals("SELECT * FROM t WHERE A = 'x' OR A = 'X'",
				run(new MinimizeCriteriaVisitor(new CriteriaTree(), cs, errors), select(new TableSource("t", null), xx)));
		// a DELETE goes through CaseSensitiveCriteriaMinimizer
		assertEquals("DELETE FROM t WHERE A = 1",
				run(new MinimizeCriteriaVisitor(new CriteriaTree(), cs, errors), new DeleteQuery(new TableSource("t", null), and(a1, a1))));
		// None of these minimizations reported an error.
		assertTrue(errors.isEmpty());
	}

	@Test
	void minimizeCriteriaOfDeleteKeepsCaseVariantsUnderCaseSensitive() {
		// Two values that differ only in case.
		Condition bob = or(cmp(col(null, "name"), Operator.EQUAL, "Bob"), cmp(col(null, "name"), Operator.EQUAL, "BOB"));
		RuleSettings cs = new RuleSettings(Map.of("QueryEngineMode", "CaseSensitive"), null);
		// Under CaseSensitive the DELETE keeps both terms, where the default mode collapses 'x'
		// and 'X' into one.
		assertEquals("DELETE FROM t WHERE name = 'Bob' OR name = 'BOB'",
				run(new MinimizeCriteriaVisitor(new CriteriaTree(), cs, new ArrayList<>()), new DeleteQuery(new TableSource("t", null), bob)));
	}

	@Test
	void implicitJoinsBecomeExplicit() {
		List<Exception> errors = new ArrayList<>();
		// The comma join carries its join predicate in WHERE.
		SelectQuery comma = select(new CompositeJoin(JoinType.COMMA, new TableSource("a", null), new TableSource("b", null), null),
				and(cmp(col("a", "id"), Operator.EQUAL, col("b", "aid")), cmp(col("a", "x"), Operator.EQUAL, 1)));
		// ImplicitCommaJoin turns the comma into INNER JOIN and moves a.id = b.aid, which uses
		// both tables, into ON. The one-table term a.x = 1 stays in WHERE.
		assertEquals("SELECT * FROM a INNER JOIN b ON a.id = b.aid WHERE a.x = 1",
				run(new ImplicitJoinVisitor(RuleType.ImplicitCommaJoin, new CriteriaTree(), errors), comma));

		// Column lists per table, in order; the natural join matches the columns that appear in
		// both tables.
		CriteriaTree md = new CriteriaTree();
		md.put("a", List.of("id", "name", "k"));
		md.put("b", List.of("k", "id", "v"));
		SelectQuery natural = select(new CompositeJoin(JoinType.NATURAL, new TableSource("a", null), new TableSource("b", "bb"), null), null);
		// a has id, name, k and b has k, id, v, so the shared columns are id and k. ON follows a's
		// column order and names b by its alias bb.
		assertEquals("SELECT * FROM a INNER JOIN b bb ON a.id = bb.id AND a.k = bb.k",
				run(new ImplicitJoinVisitor(RuleType.ImplicitNaturalJoin, md, errors), natural));

		SelectQuery cross = select(new CompositeJoin(JoinType.CROSS, new TableSource("a", null), new TableSource("b", null), null),
				cmp(col("a", "id"), Operator.EQUAL, col("b", "aid")));
		// ImplicitCrossJoin keeps CROSS JOIN and its WHERE, and does not move the equality into an
		// ON.
		assertEquals("SELECT * FROM a CROSS JOIN b WHERE a.id = b.aid",
				run(new ImplicitJoinVisitor(RuleType.ImplicitCrossJoin, md, errors), cross));
		// another rule kind leaves the statement as it was
		SelectQuery other = select(new CompositeJoin(JoinType.COMMA, new TableSource("a", null), new TableSource("b", null), null),
				cmp(col("a", "id"), Operator.EQUAL, col("b", "aid")));
		// With RuleType.CriteriaInJoin the visitor changes nothing, and the comma join still
		// prints as a, b.
		assertEquals("SELECT * FROM a, b WHERE a.id = b.aid", run(new ImplicitJoinVisitor(RuleType.CriteriaInJoin, md, errors), other));
		assertTrue(errors.isEmpty());
	}

	@Test
	void naturalJoinOfThreeTablesGetsEachOn() {
		List<Exception> errors = new ArrayList<>();
		CriteriaTree md = new CriteriaTree();
		md.put("emp", List.of("id", "dept_id"));
		md.put("dept", List.of("dept_id", "loc_id"));
		md.put("loc", List.of("loc_id", "city"));
		// A NATURAL JOIN nested on the left of another, so loc is matched against the columns of
		// emp and dept together.
		SelectQuery q = select(new CompositeJoin(JoinType.NATURAL, new CompositeJoin(JoinType.NATURAL, new TableSource("emp", null), new TableSource("dept", null), null),
				new TableSource("loc", null), null), null);
		// emp {id, dept_id} and dept {dept_id, loc_id} share dept_id. loc {loc_id, city} shares
		// loc_id only with dept, so the second ON names dept.loc_id.
		assertEquals("SELECT * FROM emp INNER JOIN dept ON emp.dept_id = dept.dept_id INNER JOIN loc ON dept.loc_id = loc.loc_id",
				run(new ImplicitJoinVisitor(RuleType.ImplicitNaturalJoin, md, errors), q));
		assertTrue(errors.isEmpty());
	}

	@Test
	void joinsPrintWithTheirScopes() {
		SelectQuery lists = select(new TableSource("lists", null), null);
		// The alias is set on the field, because no constructor argument takes it.
		lists.alias = "l";
		// A subquery on the right of a join prints in brackets, with its alias after the closing
		// bracket.
		assertEquals("cards c INNER JOIN (SELECT * FROM lists) l ON c.list = l.id",
				new CompositeJoin(JoinType.INNER, new TableSource("cards", "c"), lists, cmp(col("c", "list"), Operator.EQUAL, col("l", "id"))).toString());
		CompositeJoin comma = new CompositeJoin(JoinType.COMMA, new TableSource("a", null), new TableSource("b", null), null);
		// A comma join on the left prints as CROSS JOIN without brackets, and the next join
		// follows it.
		assertEquals("a CROSS JOIN b INNER JOIN c ON a.id = c.aid",
				new CompositeJoin(JoinType.INNER, comma, new TableSource("c", null), cmp(col("a", "id"), Operator.EQUAL, col("c", "aid"))).toString());
		// On the right the same comma join is bracketed, so the ON belongs to the outer join.
		assertEquals("a INNER JOIN (b CROSS JOIN c) ON a.id = b.aid", new CompositeJoin(JoinType.INNER, new TableSource("a", null),
				new CompositeJoin(JoinType.COMMA, new TableSource("b", null), new TableSource("c", null), null), cmp(col("a", "id"), Operator.EQUAL, col("b", "aid"))).toString());
		SelectQuery inner = new SelectQuery(List.of(col(null, "id")), new TableSource("lists", null), cmp(col(null, "id"), Operator.GREATER, 1));
		inner.alias = "d";
		// A derived table in FROM prints as its SELECT in brackets, followed by its alias d.
		assertEquals("SELECT d.id FROM (SELECT id FROM lists WHERE id > 1) d", new SelectQuery(List.of(col("d", "id")), inner, null).toString());
	}

	@Test
	void treeSubstitutionReplacesTargetTables() {
		List<Exception> errors = new ArrayList<>();
		// Each pair maps a source table name to the name that replaces it.
		List<TableSubstitution> targets = List.of(new TableSubstitution("cards", "cards_v2"), new TableSubstitution("lists", "lists_v2"));
		CompositeJoin plan = new CompositeJoin(JoinType.INNER, new TableSource("cards", "c"),
				new CompositeJoin(JoinType.LEFT, new TableSource("lists", "l"), new TableSource("boards", "b"), null), null);
		// Both target tables are renamed and keep their aliases c and l, while boards is not a
		// target and stays. The nested LEFT JOIN stays bracketed and prints no ON, since its
		// condition is null.
		assertEquals("cards_v2 c INNER JOIN (lists_v2 l LEFT JOIN boards b)",
				run(new TreeSubstitutionVisitor(RuleType.TreeSubstitution, null, new CriteriaTree(), errors, targets), plan));
		// an override from the settings' resolver wins over the substitute
		TableOverrides overrides = new TableOverrides();
		// An override for cards, reached through the RuleSettings passed below.
		overrides.put("cards", "card_archive");
		TableSource table = new TableSource("cards", null);
		// card_archive replaces cards in place of the substitute cards_v2, and the old name cards
		// becomes the alias.
		assertEquals("card_archive cards",
				run(new TreeSubstitutionVisitor(RuleType.TreeSubstitution, new RuleSettings(Map.of(), overrides), new CriteriaTree(), errors, targets), table));
		assertTrue(errors.isEmpty());
		// a plan that is not a table lands an error
		run(new TreeSubstitutionVisitor(RuleType.TreeSubstitution, null, new CriteriaTree(), errors, targets),
				new CompositeJoin(JoinType.INNER, new TableSource("cards", null), select(new TableSource("lists", null), null), null));
		// The SelectQuery on the right is not a table, and the visitor records this as one entry
		// in the error list instead of throwing.
		assertEquals(1, errors.size());
	}

	@Test
	void treeSubstitutionKeepsTheOldNameAsAlias() {
		CompositeJoin plan = new CompositeJoin(JoinType.INNER, new TableSource("cards", null), new TableSource("lists", null),
				cmp(col("cards", "list"), Operator.EQUAL, col("lists", "id")));
		// Without an alias, cards becomes the alias of cards_v2, so cards.list in ON still names a
		// table in scope. lists is not a target and stays unchanged.
		assertEquals("cards_v2 cards INNER JOIN lists ON cards.list = lists.id", run(new TreeSubstitutionVisitor(RuleType.TreeSubstitution,
				null, new CriteriaTree(), new ArrayList<>(), List.of(new TableSubstitution("cards", "cards_v2"))), plan));
	}
}
