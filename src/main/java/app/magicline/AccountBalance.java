package app.magicline;

/**
 * The member's account balance at the studio software, shown as it comes by its adapter.
 */
public class AccountBalance {
}
