/*
 * Describes a bindable region that can be attached as a depth or color target by index.
 */
package unnamed;

public interface Attachment extends Region, Bindable {

	void attachDepth(int index);

	void attachColor(int index);

}
