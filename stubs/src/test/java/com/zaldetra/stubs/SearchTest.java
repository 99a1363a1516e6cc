package com.zaldetra.stubs;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.expectThrows;

import com.zaldetra.arsys.rx.application.search.datapage.SearchDataPageQuery;
import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.client.Entity;

import org.testng.annotations.Test;

/** Full-text search over the stored record instances and its re-indexing. */
public class SearchTest extends HostTest {

    @Test
    public void searchDataPageNeedsALicenceAndItsBodyFindsTheTextInRecordFields() throws Exception {
        store("standardlib:Note", "Printer on fire", "Coffee machine", "Out of printer paper");
        assertEquals(api("rx/application/datapage").queryParam("dataPageType", SearchDataPageQuery.class.getName())
                .queryParam("searchText", "printer").queryParam("pageSize", -1).queryParam("startIndex", 0)
                .request().get().getStatus(), 403);

        DataPage found = search("searchText", "PRINTER");
        assertEquals(found.getTotalSize().intValue(), 2);
        Map<?, ?> first = (Map<?, ?>) found.getData().get(0);
        assertEquals(first.get("recordDefinitionName"), "standardlib:Note");
        assertEquals(first.get("8"), "Printer on fire");
        assertEquals(search("searchText", "nothing like it").getTotalSize().intValue(), 0);
        assertEquals(expectThrows(RxException.class, () -> search()).getFirstMessageNum(), 12097);
    }

    @Test
    public void ftsReIndexingCommandReportsHowManyRecordInstancesItIndexed() {
        int before = reIndexed();
        store("standardlib:Memo", "one", "two");
        assertEquals(reIndexed(), before + 2);
    }

    private int reIndexed() {
        String status = api("rx/application/command").request().post(Entity.json(
                "{\"resourceType\":\"com.zaldetra.arsys.rx.application.search.command.FTSReIndexingCommand\"}"))
                .readEntity(String.class);
        return Integer.parseInt(status.replaceAll("\\D", ""));
    }

    private void store(String definition, String... texts) {
        api("rx/application/record/recorddefinition").request().post(Entity.json("{\"resourceType\":"
                + "\"com.zaldetra.arsys.rx.services.record.domain.RegularRecordDefinition\",\"name\":\"" + definition
                + "\",\"fieldDefinitions\":[{\"resourceType\":\"com.zaldetra.arsys.rx.standardlib.record."
                + "CharacterFieldDefinition\",\"id\":8,\"name\":\"Text\",\"fieldOption\":\"OPTIONAL\"}]}"));
        for (String text : texts) {
            assertEquals(api("rx/application/record/recordinstance").request().post(Entity.json("{\"recordDefinitionName\":\""
                    + definition + "\",\"fieldInstances\":{\"8\":{\"id\":8,\"value\":\"" + text + "\"}}}")).getStatus(), 201);
        }
    }

    /** Runs the query's own body, the static execute_aroundBody0 that its licence check guards. */
    private static DataPage search(String... predicate) throws Exception {
        Map<String, List<String>> parameters = new HashMap<>();
        parameters.put("dataPageType", List.of(SearchDataPageQuery.class.getName()));
        parameters.put("pageSize", List.of("-1"));
        parameters.put("startIndex", List.of("0"));
        if (predicate.length > 0) {
            parameters.put(predicate[0], List.of(predicate[1]));
        }
        return (DataPage) Bodies.run(SearchDataPageQuery.class, "execute_aroundBody0",
                new SearchDataPageQuery(new DataPageQueryParameters(parameters)), null);
    }
}
