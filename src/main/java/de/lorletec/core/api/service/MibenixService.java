/*
 * Forwards calls to a MibenixApi and returns the data field of each response: one Mibenix by id,
 * or a paged, filtered list, with nothing cached or checked here.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.model.Mibenix;

import java.util.List;

public class MibenixService {

    private final MibenixApi api;

    public MibenixService(MibenixApi api) {
        this.api = api;
    }

    public Mibenix get(String mibeNixId) {
        // The second api argument is passed as null, so only the id is given.
        return api.get(mibeNixId, null).data;
    }

    public List<Mibenix> get(Integer page, Integer pageSize, String authorId, String userId, Boolean descending,
                                  String type, String location, String category, String search, String template) {
        // the last parameter is passed to the api in sixth place
        return api.get(page, pageSize, authorId, userId, descending, template, type, location, category, search).data;
    }
}
