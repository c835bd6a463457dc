package PeldeTec;

import java.util.Hashtable;
import java.util.List;

/** The result of a pushdown analysis of a statement. */
public interface PushdownAnalysis {
	PushdownLevel getState();

	List<Object> getValues();

	Hashtable<Object, Object> getPairs();

	Hashtable<ClauseType, List<Object>> getCollectedMap();
}
