package PeldeTec;

import java.util.List;

/**
 * Nests the paths of a multi-path join into a single path using the given join type.
 */
public class OuterJoinRewriter extends JoinVisitor
{
  private JoinType joinType;

  public OuterJoinRewriter(JoinVisitor parent, List<Exception> pp, JoinType joinType)
  {
    super(parent, pp);
    this.joinType = joinType;
  }

  @Override
  public void rewriteJoin(FromItem join, SelectStatement ss, ResolveScope rs) throws Exception {
    if (!(join instanceof JoinItem)) {
      return;
    }
    if ((join instanceof CompositeJoin)) {
      CompositeJoin j = (CompositeJoin)join;

      // Composite joins are rewritten on each side, left first.
      rewriteJoin(j.getLeft(), ss, rs);
      rewriteJoin(j.getRight(), ss, rs);
      return;
    }
    PathJoin _join = (PathJoin)join;

    new JoinResolver(this, this.errors, ss, rs)
      .resolve(_join);
    // Only joins that still need nesting after resolving are changed.
    if (!JoinUtil.needsNesting(_join)) {
      return;
    }
    NodeList pthjs = _join.getPaths();

    // The table is captured before the paths are replaced and set back afterwards, so the join
    // keeps it.
    TableSource tbl0 = join.getTable();

    // Folds the paths from the last one back to the first into a single nested path.
    JoinPath pthj = (JoinPath)pthjs.get(pthjs.size() - 1);
    // For example, paths A, B, C become combine(A, combine(B, C)).
    for (int i = pthjs.size() - 1; i >= 1; i--) {
      JoinPath pthjl = (JoinPath)pthjs.get(i - 1);
      boolean hasOuterJ = (this.joinType == JoinType.LEFT) || (this.joinType == JoinType.RIGHT) || (this.joinType == JoinType.FULL);
      // For outer joins, a frozen path is first copied through its builder.
      if ((pthj.isFrozen()) && (hasOuterJ)) {
        pthj = JoinPath.builder(pthj).build();
      }
      pthj = JoinFactory.combine(pthjl, pthj, this.joinType, false, false, null);
    }

    NodeList jhl = new NodeList();
    jhl.add(pthj);
    _join.setPaths(jhl);

    _join.setTable(tbl0);
  }
}
