package PeldeTec;

/** LabeledItem (the AMQP error) under the name the detach performative reads its error by. */
class nl extends LabeledItem {
	/** The error held in a field, or null when the field holds no non-empty described list. */
	static nl a(AmqpValue field) {
		if (field == null || !(field.value instanceof RecordBase) || ((RecordBase) field.value).isEmpty())
			return null;
		nl error = new nl();
		error.copyFrom((RecordBase) field.value);
		return error;
	}
}
