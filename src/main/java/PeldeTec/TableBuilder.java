package PeldeTec;

import java.util.ArrayList;

/**
 * Builds BuiltTable tables one at a time: startTable starts one, finishTable finishes it and
 * appends it to tables, and the other calls apply to the table in progress.
 */
class TableBuilder {
	private ArrayList<BuiltTable> tables = new ArrayList<BuiltTable>();
	private BuiltTable current;
	
	public void startTable(PathEvent path) {
		current = new BuiltTable();
		current.start(path);
	}

	public void finishTable(PathEvent path) {
		current.finish(path);
		tables.add(current);
		current = null;
	}

	public void c(PathEvent path) {
		current.c(path);
	}

	public void d(PathEvent path) {
		current.d(path);
	}

	public void e(PathEvent path) {
		current.e(path);
	}

	public void f(PathEvent path) {
		current.f(path);
	}

	public void addField(int order, String field, int size, String destBlock, String receptacle, String description, String table, int start, int length, int version) {
		FieldRow row = new FieldRow();

		row.order = order;
		row.name = field;
		row.size = size;
		row.block = destBlock;
		row.receptacle = receptacle;
		row.description = description;
		row.table = table;
		row.start = start;
		row.version = version;
		row.length = length;

		this.current.addField(row);
	}
}
