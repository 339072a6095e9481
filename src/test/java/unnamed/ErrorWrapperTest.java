package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ErrorWrapperTest {
	@Test
	void rewrappingAddsToOneTrailFromTheInnermostMethod() {
		IllegalStateException cause = new IllegalStateException();
		ErrorWrapper inner = ErrorWrapper.wrap(cause, "ab.cd()");
		ErrorWrapper outer = ErrorWrapper.wrap(inner, "ef.gh()");
		assertSame(inner, outer);
		assertSame(cause, outer.wrapped);
		assertEquals("ab.cd() ef.gh()", outer.context);
	}
}
