/*
 * Currency, separators and symbol position used to format a price.
 */
package app.callback;

public interface PriceFormat {
    String projectCurrency();
    char getPriceGroupingSeparator();
    char getPriceDecimalSeparator();
    boolean currencyPositionStart();
}
