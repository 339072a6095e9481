package unnamed;

/**
 * Stand-in: the renderer a Smoother builds with a reference back to itself. The hardware toolkit
 * that draws through it is not part of this program (no file holds it), so it only keeps the
 * context and the smoother it was made for.
 */
public class SmootherRenderer {

	final RenderContext2 context;

	final Smoother smoother;

	SmootherRenderer(RenderContext2 context, Smoother smoother) {
		this.context = context;
		this.smoother = smoother;
	}
}
