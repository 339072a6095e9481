package unnamed;

/** A chat message cleared on logout (TextUtil2.resetState); no file sets or reads it yet. */
final class ChatState {
	static String lastMessage;
}
