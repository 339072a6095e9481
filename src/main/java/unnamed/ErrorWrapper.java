package unnamed;

/**
 * What every method's catch block throws: the throwable first caught, and the trail of the tags of
 * the methods that it left, from the innermost outwards.
 */
public class ErrorWrapper extends RuntimeException {
	Throwable wrapped;
	String context;

	ErrorWrapper(Throwable wrapped, String context) {
		super(wrapped);
		this.wrapped = wrapped;
		this.context = context;
	}

	/**
	 * Wraps a throwable with a method's tag. A throwable that is wrapped already keeps its one
	 * wrapper, and the tag is added to the end of its trail.
	 */
	public static ErrorWrapper wrap(Throwable throwable, String tag) {
		if (throwable instanceof ErrorWrapper) {
			ErrorWrapper wrapper = (ErrorWrapper) throwable;
			wrapper.context = wrapper.context + ' ' + tag;
			return wrapper;
		}
		return new ErrorWrapper(throwable, tag);
	}

	@Override
	public String getMessage() {
		return context;
	}
}
