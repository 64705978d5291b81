/*
 * Tests FilterBean, which turns the chosen filter item into a where condition on its data control,
 * and FilteredGridSettings, which edits a grid's columns and the filter's default in one popup.
 * Declaring the filter with the employeeFilter preferences already sends the default condition, so
 * each test starts from CITY = 'Paris'.
 */
package com.dradabex.forms.components;

import static com.dradabex.forms.example.Example.declare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dradabex.forms.example.EmployeeControl;
import com.dradabex.forms.example.Example;

import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.event.ValueChangeEvent;

import org.junit.Before;
import org.junit.Test;

public class FilterBeanTest {
    private EmployeeControl control;
    private FilterBean filter;

    @Before
    public void setUp() throws Exception {
        Example.startHost();
        control = Example.employees();
        filter = declare("employeeFilter", new FilterBean(), control, "employeeFilter");
    }

    /**
     * Builds a value-change event from a select menu, old value first, as JSF fires it when the
     * user picks another filter.
     */
    private void choose(String oldValue, String newValue) throws Exception {
        filter.filterValue(new ValueChangeEvent(new HtmlSelectOneMenu(), oldValue, newValue));
    }

    @Test
    public void theDefaultAndEachNewChoiceSendTheirCondition() throws Exception {
        assertEquals("CITY = 'Paris'", control.getFilter());
        choose("Paris", "Rome");
        assertEquals("CITY = 'Rome'", control.getFilter());
        assertEquals(3, filter.getFilterItems().length);
        assertEquals("All", filter.getFilterItems()[0].getLabel());
    }

    @Test
    public void choosingTheChosenFilterSendsNothing() throws Exception {
        // The filter is cleared first so that any condition sent for an unchanged choice would
        // show up.
        control.setFilter(null);
        choose("Paris", "Paris");
        assertNull(control.getFilter());
    }

    @Test
    public void hidingTheSettingsRebuildsTheColumnsAndSavesBothPreferences() throws Exception {
        GridBean grid = declare("employeeGrid", new GridBean(), control, "employeeGrid");
        FilteredGridSettings settings = new FilteredGridSettings();
        settings.setGrid(grid);
        settings.setFilter(filter);
        settings.showPopup(null);
        assertTrue(settings.isPopupVisible());
        assertEquals(3, settings.getFilterItems().length);
        assertEquals("Paris", settings.getDefaultFilter());
        ColumnInfo city = (ColumnInfo) settings.getColList().get(1);

        city.setVisible(false);
        settings.setDefaultFilter("Rome");
        settings.hidePopup();
        assertFalse(settings.isPopupVisible());
        // Hiding the popup rebuilds the live column model, now with one visible column, and saves
        // both the grid and filter preferences, which fresh beans declared on the same ids pick
        // up.
        assertEquals(1, grid.getColumnModel().getRowCount());
        assertEquals(1, declare("g", new GridBean(), control, "employeeGrid").getColumnModel().getRowCount());
        declare("f", new FilterBean(), control, "employeeFilter");
        assertEquals("CITY = 'Rome'", control.getFilter());

        // Puts the saved preferences back so later tests still see two visible columns and the
        // Paris default.
        city.setVisible(true);
        settings.setDefaultFilter("Paris");
        settings.hidePopup();
    }
}
