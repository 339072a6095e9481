package unnamed;

/**
 * A decoded model mesh before the renderer turns it into a Model2 (Graphics.createModel): vertex
 * positions and triangles with their colour (16-bit HSL), render type, priority, alpha and
 * texture (-1 for none). Meshes are loaded from a model archive (load), merged from parts (the
 * MeshBuilder[] constructor), or built face by face (addVertex/addTriangle, as ActiveState builds
 * its disc), then moved, turned, scaled, recoloured and retextured by the definitions that use
 * them.
 *
 * No file of the first commit states the model file's layout; this project reads its own plain
 * form (README, formats that no file states): version (unsigned byte), vertex count and face count
 * (unsigned shorts), then per vertex x, y, z (signed shorts), then per face the three vertex
 * indices (unsigned shorts), colour (unsigned short), render type, priority and alpha (bytes) and
 * texture (signed short).
 */
public class MeshBuilder {

   /** Meshes below version 13 use a quarter of the current position unit: callers upgrade them. */
   static final int CURRENT_VERSION = 13;

   int version = CURRENT_VERSION;
   int vertexCount;
   int[] vertexX;
   int[] vertexY;
   int[] vertexZ;
   int faceCount;
   int[] faceA;
   int[] faceB;
   int[] faceC;
   short[] faceColour;
   byte[] faceType;
   byte[] facePriority;
   byte[] faceAlpha;
   short[] faceTexture;

   /**
    * An empty mesh with room for the given numbers of vertices and faces.
    */
   MeshBuilder(int maxVertices, int maxFaces, int unused) {
      this.vertexX = new int[maxVertices];
      this.vertexY = new int[maxVertices];
      this.vertexZ = new int[maxVertices];
      this.allocateFaces(maxFaces);
   }

   /**
    * The first count parts joined into one mesh; null parts are skipped and each part's faces
    * keep pointing at its own vertices.
    */
   MeshBuilder(MeshBuilder[] parts, int count) {
      int vertices = 0;
      int faces = 0;
      for (int i = 0; i < count; ++i) {
         if (parts[i] != null) {
            vertices += parts[i].vertexCount;
            faces += parts[i].faceCount;
         }
      }

      this.vertexX = new int[vertices];
      this.vertexY = new int[vertices];
      this.vertexZ = new int[vertices];
      this.allocateFaces(faces);
      for (int i = 0; i < count; ++i) {
         MeshBuilder part = parts[i];
         if (part == null) {
            continue;
         }

         int base = this.vertexCount;
         for (int v = 0; v < part.vertexCount; ++v) {
            this.addVertex(part.vertexX[v], part.vertexY[v], part.vertexZ[v]);
         }

         for (int f = 0; f < part.faceCount; ++f) {
            this.addTriangle(base + part.faceA[f], base + part.faceB[f], base + part.faceC[f], part.faceType[f], part.facePriority[f], part.faceColour[f], part.faceAlpha[f], part.faceTexture[f]);
         }
      }
   }

   MeshBuilder(byte[] data) {
      PacketBuffer buffer = new PacketBuffer(data);
      this.version = buffer.readUnsignedByte(1883876317);
      int vertices = buffer.readUnsignedShort(502671737);
      int faces = buffer.readUnsignedShort(502671737);
      this.vertexX = new int[vertices];
      this.vertexY = new int[vertices];
      this.vertexZ = new int[vertices];
      this.allocateFaces(faces);
      for (int v = 0; v < vertices; ++v) {
         this.addVertex(buffer.readSignedShort((byte) -20), buffer.readSignedShort((byte) -20), buffer.readSignedShort((byte) -20));
      }

      for (int f = 0; f < faces; ++f) {
         int a = buffer.readUnsignedShort(502671737);
         int b = buffer.readUnsignedShort(502671737);
         int c = buffer.readUnsignedShort(502671737);
         short colour = (short) buffer.readUnsignedShort(502671737);
         byte type = (byte) buffer.readUnsignedByte(1883876317);
         byte priority = (byte) buffer.readUnsignedByte(1883876317);
         byte alpha = (byte) buffer.readUnsignedByte(1883876317);
         short texture = (short) buffer.readSignedShort((byte) -20);
         this.addTriangle(a, b, c, type, priority, colour, alpha, texture);
      }
   }

   /**
    * The mesh of the given group and file of a model archive, or null while that file is not
    * there.
    */
   static MeshBuilder load(StorageBackend archive, int group, int file) {
      byte[] data = archive.readFileRaw(group, file, -948911483);
      return data == null ? null : new MeshBuilder(data);
   }

   void allocateFaces(int maxFaces) {
      this.faceA = new int[maxFaces];
      this.faceB = new int[maxFaces];
      this.faceC = new int[maxFaces];
      this.faceColour = new short[maxFaces];
      this.faceType = new byte[maxFaces];
      this.facePriority = new byte[maxFaces];
      this.faceAlpha = new byte[maxFaces];
      this.faceTexture = new short[maxFaces];
   }

   /**
    * Appends a vertex and returns its index.
    */
   int addVertex(int x, int y, int z) {
      this.vertexX[this.vertexCount] = x;
      this.vertexY[this.vertexCount] = y;
      this.vertexZ[this.vertexCount] = z;
      return this.vertexCount++;
   }

   /**
    * Appends a triangle over three vertex indices and returns its index.
    */
   int addTriangle(int a, int b, int c, byte type, byte priority, short colour, byte alpha, short texture) {
      this.faceA[this.faceCount] = a;
      this.faceB[this.faceCount] = b;
      this.faceC[this.faceCount] = c;
      this.faceType[this.faceCount] = type;
      this.facePriority[this.faceCount] = priority;
      this.faceColour[this.faceCount] = colour;
      this.faceAlpha[this.faceCount] = alpha;
      this.faceTexture[this.faceCount] = texture;
      return this.faceCount++;
   }

   /**
    * Brings an older mesh to the current unit: positions are shifted left by shift (2: times 4).
    */
   void upgrade(int shift) {
      for (int v = 0; v < this.vertexCount; ++v) {
         this.vertexX[v] <<= shift;
         this.vertexY[v] <<= shift;
         this.vertexZ[v] <<= shift;
      }

      this.version = CURRENT_VERSION;
   }

   void translate(int x, int y, int z) {
      for (int v = 0; v < this.vertexCount; ++v) {
         this.vertexX[v] += x;
         this.vertexY[v] += y;
         this.vertexZ[v] += z;
      }
   }

   /**
    * Scales positions per axis, 128 being one (the callers shift their 16-based values left by
    * 3).
    */
   void scale(int x, int y, int z) {
      for (int v = 0; v < this.vertexCount; ++v) {
         this.vertexX[v] = this.vertexX[v] * x >> 7;
         this.vertexY[v] = this.vertexY[v] * y >> 7;
         this.vertexZ[v] = this.vertexZ[v] * z >> 7;
      }
   }

   /**
    * Turns every vertex about the origin, 16384 units to a turn (SineTable), first about the z
    * axis, then the x axis, then the y axis.
    */
   void rotate(int x, int y, int z) {
      int sinX = SineTable.sine[x & 16383];
      int cosX = SineTable.cosine[x & 16383];
      int sinY = SineTable.sine[y & 16383];
      int cosY = SineTable.cosine[y & 16383];
      int sinZ = SineTable.sine[z & 16383];
      int cosZ = SineTable.cosine[z & 16383];
      for (int v = 0; v < this.vertexCount; ++v) {
         int px = this.vertexX[v];
         int py = this.vertexY[v];
         int pz = this.vertexZ[v];
         int t = px * cosZ - py * sinZ >> 14;
         py = px * sinZ + py * cosZ >> 14;
         px = t;
         t = py * cosX - pz * sinX >> 14;
         pz = py * sinX + pz * cosX >> 14;
         py = t;
         t = px * cosY + pz * sinY >> 14;
         pz = pz * cosY - px * sinY >> 14;
         px = t;
         this.vertexX[v] = px;
         this.vertexY[v] = py;
         this.vertexZ[v] = pz;
      }
   }

   /**
    * Gives every face of colour from the colour to.
    */
   void recolor(short from, short to) {
      for (int f = 0; f < this.faceCount; ++f) {
         if (this.faceColour[f] == from) {
            this.faceColour[f] = to;
         }
      }
   }

   /**
    * Gives every face of texture from the texture to.
    */
   void retexture(short from, short to) {
      for (int f = 0; f < this.faceCount; ++f) {
         if (this.faceTexture[f] == from) {
            this.faceTexture[f] = to;
         }
      }
   }
}
