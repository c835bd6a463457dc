package PeldeTec;

import java.util.ArrayList;

/**
 * Builds uw tables one at a time: a(sr) starts one, b(sr) finishes it and appends it to tables,
 * and the other calls apply to the table in progress.
 */
class TableBuilder {
	private ArrayList<uw> tables = new ArrayList<uw>();
	private uw current;
	
	public void a(sr path) {
		current = new uw();
		current.a(path);
	}

	public void b(sr path) {
		current.b(path);
		tables.add(current);
		current = null;
	}

	public void c(sr path) {
		current.c(path);
	}

	public void d(sr path) {
		current.d(path);
	}

	public void e(sr path) {
		current.e(path);
	}

	public void f(sr path) {
		current.f(path);
	}

	public void a(int order, String field, int size, String destBlock, String receptacle, String description, String table, int start, int length, int version) {
		nia f = new nia();

		f.a = order;
		f.b = field;
		f.c = size;
		f.d = destBlock;
		f.e = receptacle;
		f.f = description;
		f.g = table;
		f.h = start;
		f.j = version;
		f.i = length;

		this.current.a(f);
	}
}
