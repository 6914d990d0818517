/*
 * Feeds fixed reply strings to JsonAnalysis.fromJsonField using the Type from a
 * ChargeDetailTypeToken. The tests check that the "lists" array maps to ChargeDetailEntity objects
 * with their nested images, and that an absent field yields null.
 */
package com.jalrivia.dz.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalrivia.dz.entity.ChargeDetailEntity;
import com.jalrivia.dz.util.JsonAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The charge-list reply goes through Gson with the presenter's own TypeToken, as ChargeListCallback does. */
@RunWith(RobolectricTestRunner.class)
public class JsonAnalysisGsonTest {

    /**
     * The second entry has no distance or images, so the parse must accept partial entries; the
     * test checks only its name.
     */
    private static final String REPLY = "{\"code\":0,\"lists\":["
            + "{\"id\":12,\"name\":\"A\",\"status\":2,\"distance\":\"1.5km\",\"images\":[{\"url\":\"u1\"},{\"url\":\"u2\"}]},"
            + "{\"id\":13,\"name\":\"B\",\"status\":0}]}";

    @Test
    public void listsFieldBecomesChargeDetailEntities() {
        // The token is built with null only to obtain its getType(); the field name picks the
        // array out of the reply.
        List<ChargeDetailEntity> list = JsonAnalysis.fromJsonField(REPLY,
                new ChargeDetailTypeToken(null).getType(), "lists");

        assertEquals(2, list.size());
        ChargeDetailEntity first = list.get(0);
        assertEquals(12, first.getId());
        assertEquals("A", first.getName());
        assertEquals(2, first.getStatus());
        assertEquals("1.5km", first.getDistance());
        // The nested images array of two objects becomes a list of size 2.
        assertEquals(2, first.getImages().size());
        assertEquals("B", list.get(1).getName());
    }

    @Test
    public void missingFieldGivesNull() {
        // ChargeListCallback reports a null list through onDetailFailed.
        assertNull(JsonAnalysis.fromJsonField("{\"code\":0}",
                new ChargeDetailTypeToken(null).getType(), "lists"));
    }
}
