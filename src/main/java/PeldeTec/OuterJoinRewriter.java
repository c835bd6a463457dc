/*
 * Rewrites a join tree so that a path join holding several paths ends up with one nested path.
 * Composite joins are walked left side first, then right. A JoinResolver resolves each path join
 * before JoinUtil decides whether it needs nesting, and only then are its paths folded with this
 * visitor's join type.
 */
package PeldeTec;

import java.util.List;

public class OuterJoinRewriter extends JoinVisitor
{
  private JoinType joinType;

  public OuterJoinRewriter(JoinVisitor parent, List<Exception> errors, JoinType joinType)
  {
    super(parent, errors);
    this.joinType = joinType;
  }

  @Override
  public void rewriteJoin(FromItem join, SelectStatement statement, ResolveScope scope) throws Exception {
    if (!(join instanceof JoinItem)) {
      return;
    }
    if ((join instanceof CompositeJoin)) {
      CompositeJoin j = (CompositeJoin)join;

      rewriteJoin(j.getLeft(), statement, scope);
      rewriteJoin(j.getRight(), statement, scope);
      return;
    }
    // Any JoinItem that is not a CompositeJoin is treated as a PathJoin.
    PathJoin pathJoin = (PathJoin)join;

    new JoinResolver(this, this.errors, statement, scope)
      .resolve(pathJoin);
    if (!JoinUtil.needsNesting(pathJoin)) {
      return;
    }
    NodeList paths = pathJoin.getPaths();

    TableSource table = join.getTable();

    // Folds the paths from the last one back to the first into a single nested path.
    JoinPath path = (JoinPath)paths.get(paths.size() - 1);
    // For paths A, B, C the loop first builds combine(B, C) and then combine(A, that result),
    // leaving A(B(C)).
    for (int i = paths.size() - 1; i >= 1; i--) {
      JoinPath previousPath = (JoinPath)paths.get(i - 1);
      boolean outerJoin = (this.joinType == JoinType.LEFT) || (this.joinType == JoinType.RIGHT) || (this.joinType == JoinType.FULL);
      // Under LEFT, RIGHT or FULL, a frozen accumulated path is first replaced by one rebuilt
      // through its builder before it is combined.
      if ((path.isFrozen()) && (outerJoin)) {
        path = JoinPath.builder(path).build();
      }
      path = JoinFactory.combine(previousPath, path, this.joinType, false, false, null);
    }

    NodeList nestedPaths = new NodeList();
    nestedPaths.add(path);
    pathJoin.setPaths(nestedPaths);

    // The table read before the paths were replaced is set back on the join.
    pathJoin.setTable(table);
  }
}
