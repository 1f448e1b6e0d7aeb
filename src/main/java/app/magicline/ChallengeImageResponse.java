package app.magicline;

/**
 * The answer that holds the url of the member's challenge image.
 */
public class ChallengeImageResponse {
    public String challenge_image;
}
