/*
 * Forwards menu queries to MenuApi and returns each response's data field. That is either one page
 * of DalreRel entries for a project and locale, or the project's menu count as the Integer the
 * response carries, unconverted.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.model.gyms.DalreRel;

import java.util.List;

public class MenuService {
    private final MenuApi api;

    public MenuService(MenuApi api) {
        this.api = api;
    }

    public List<DalreRel> getMenus(
            final String projectId,
            final String locale,
            final int page,
            final int limit) {
        return api.getMenus(projectId, locale, page, limit).data;
    }

    public Integer getMenusCount(final String projectId) {
        return api.getMenusCount(projectId).data;
    }
}
