/*
 * Each constant carries a fixed sort string that getSort returns. The constants named DESC all
 * carry a leading minus, as in "-created", while TITLE and USERNAME do not.
 */
package app.payload;

public enum SortOption {
    CREATED_DESC("-created"),
    UPDATED_DESC("-updated"),
    RATE_DESC("-act_rte_stat.avg"),
    RATE_COUNT_DESC("-act_lke_count"),
    TITLE("title"),
    RANDOM("rand"),
    ORDER_NUMBER("-order_number"),
    HAS_AVATAR("-has_avatar"),
    DATE_ACTIVATED("-settings.workout.is_seeking_activated"),
    USERNAME("username");

    private String sort;

    SortOption(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }
}
