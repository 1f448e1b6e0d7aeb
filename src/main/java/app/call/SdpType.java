package app.call;

/**
 * Kind of a session description as the signaling names it ("offer" or "answer").
 */
public enum SdpType {
    offer, answer
}
