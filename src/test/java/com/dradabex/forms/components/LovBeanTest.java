/*
 * Tests LovBean, whose popup collects one search text per criterion from the employeeLov
 * preferences and turns them into a where condition on its data control. The control has no rows,
 * since the tests check only the filter string it receives.
 */
package com.dradabex.forms.components;

import static com.dradabex.forms.example.Example.declare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradabex.forms.example.EmployeeControl;
import com.dradabex.forms.example.Example;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class LovBeanTest {
    private EmployeeControl control;
    private LovBean lov;
    private List<LovParamInfo> criteria;

    @Before
    public void setUp() throws Exception {
        Example.startHost();
        control = new EmployeeControl();
        lov = declare("employeeLov", new LovBean(), control, "employeeLov");
        criteria = lov.getParamsList();
    }

    @Test
    public void thePopupOpensSearchesAndCloses() throws Exception {
        lov.lovButtonListener(null);
        assertTrue(lov.getPopupRendered());
        lov.findData(null);
        assertNull(control.getFilter());
        // An empty criterion is left out, and a filled one becomes a case-insensitive prefix match
        // on its column. With no criterion filled, findData leaves the filter null.
        criteria.get(0).setSearchCriteria("");
        criteria.get(1).setSearchCriteria("ro");
        lov.findData(null);
        assertEquals("UPPER(CITY) like UPPER('ro%')", control.getFilter());
        lov.submitLov(null);
        assertFalse(lov.getPopupRendered());
        lov.togglePopup(null);
        assertTrue(lov.getPopupRendered());
    }

    @Test
    public void criteriaAreJoinedByAndWithTheirQuotesDoubled() throws Exception {
        // A single quote in the text is doubled, and conditions are joined with and in criterion
        // order.
        criteria.get(0).setSearchCriteria("o'b");
        criteria.get(1).setSearchCriteria("ro");
        lov.findData(null);
        assertEquals("UPPER(NAME) like UPPER('o''b%') and UPPER(CITY) like UPPER('ro%')", control.getFilter());
    }
}
