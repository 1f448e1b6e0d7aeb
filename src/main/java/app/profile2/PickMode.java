/*
 * Four pick modes, from a plain pick to pick and save at login.
 */
package app.profile2;

public enum PickMode {
    pick,
    pick_detail_poi,
    pick_and_save,
    pick_and_save_at_login;
}
