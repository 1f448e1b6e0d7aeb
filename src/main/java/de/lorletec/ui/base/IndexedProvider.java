package de.lorletec.ui.base;

/**
 * Implementations decide what an out-of-range position returns.
 */
public interface IndexedProvider {

    ResultListener getItem(int position);
}
