package unnamed;

/**
 * The full-screen display that InputHandler2.sharedContext holds: ModelLoader9's full-screen mode
 * hands it to the frame opener (OverlaySprite.create) and the frame closer (InputListener.closeFrame)
 * with GameShell.fullScreenFrame. No file of the first commit held the class, and none calls a
 * member of it yet: its members come with those two callers.
 */
public class ZoomState {
}
