package unnamed;

/**
 * A cube-map texture of the OpenGL toolkit that is built on request (ModelLoader makes one from
 * six texture ids, one a face): each build returns the texture, or null while a face is not
 * loaded yet.
 */
abstract class CubeTextureSource {

    abstract CubeMapTexture2 buildModelV();

    abstract CubeMapTexture2 buildModelT();

    abstract CubeMapTexture2 buildModelF();

    abstract CubeMapTexture2 buildModelC();
}
