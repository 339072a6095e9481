package unnamed;

/**
 * An effect (a compiled shader program) of a hardware renderer: its techniques and the parameters
 * a pass sets before it draws. The stand-in renderers compile none.
 */
public abstract class ShaderEffect {

	abstract Context2 getParameter(String name, byte dummy);

	abstract Context2 getTechnique(int dummy);

	abstract void setTechnique(Context2 technique);

	/** Makes the effect current with the parameters set. */
	abstract void apply();

	abstract void setSampler(Context2 parameter, int unit, Texture texture, int dummy);

	abstract void setMatrix(Context2 parameter, Matrix4 matrix, int dummy);

	abstract void setTextureMatrix(Context2 parameter, Matrix4 matrix, int dummy);

	abstract void setColour(Context2 parameter, int colour, int dummy);
}
