/*
 * Tests GridBean over the five-row example control with the employeeGrid preferences. Those
 * preferences give two rows per page, two of three columns visible and a sort order built from the
 * columns. Other tests cover cell reads and writes, row selection, and create and save. The
 * showCell helper wires a data table and UIColumns to the grid's models and positions both on one
 * cell, which is the state getCellValue and setCellValue read. Each test starts a new host and
 * control, so page position and registered rows start fresh.
 */
package com.dradabex.forms.components;

import static com.dradabex.forms.example.Example.declare;
import static com.dradabex.forms.example.Example.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradabex.forms.example.Employee;
import com.dradabex.forms.example.EmployeeControl;
import com.dradabex.forms.example.Example;
import com.icesoft.faces.component.ext.HtmlDataTable;
import com.icesoft.faces.component.ext.RowSelector;
import com.icesoft.faces.component.ext.RowSelectorEvent;
import com.icesoft.faces.component.ext.UIColumns;

import javax.faces.context.FacesContext;

import oracle.toplink.essentials.indirection.IndirectList;

import org.junit.Before;
import org.junit.Test;

public class GridBeanTest {
    private FacesContext context;
    private EmployeeControl control;
    private GridBean grid;

    @Before
    public void setUp() throws Exception {
        context = Example.startHost();
        control = Example.employees();
        grid = declare("employeeGrid", new GridBean(), control, "employeeGrid");
    }

    @Test
    public void visibleColumnsMakeTheModelAndSortableOnesTheOrder() throws Exception {
        assertEquals(2, grid.getColumnModel().getRowCount());
        grid.getColumnModel().setRowIndex(1);
        assertEquals("City", ((ColumnInfo) grid.getColumnModel().getRowData()).getUiColumnName());
        // Declaring the grid already hands the control this order. Moving the third column to the
        // front and calling setOrder is expected to leave it unchanged.
        assertEquals("ID desc , NAME asc", control.getOrder());
        grid.getColList().add(0, grid.getColList().remove(2));
        grid.setOrder();
        assertEquals("ID desc , NAME asc", control.getOrder());
        assertEquals(10, grid.getCustomComponents().size());
        assertEquals("/components/export.jspx", grid.getCustomComponents().get(0));
        assertEquals("/components/empty.jspx", grid.getCustomComponents().get(9));
    }

    @Test
    public void pagesShowPagesizeRowsAndMoveTheSelection() throws Exception {
        assertEquals("Ann, Bob", names(grid.getIterator()));
        assertFalse(grid.isPrev());
        // With pagesize 2 the second page starts at row (2 - 1) * 2 = 2, and the control's current
        // row follows to that index. The third page holds only Eve, so there is no next page.
        grid.nextPage(null);
        assertEquals("Cid, Dan", names(grid.getIterator()));
        assertEquals(2, control.getCurrentIndex());
        grid.nextPage(null);
        assertEquals("Eve", names(grid.getIterator()));
        assertEquals(3, grid.getPageNumber());
        assertFalse(grid.isNext());
        assertTrue(grid.isPrev());
        grid.prevPage(null);
        assertEquals("Cid, Dan", names(grid.getIterator()));
        assertTrue(grid.isNext());
    }

    @Test
    public void anIndirectListCountsItsRowsNotItsCapacity() {
        IndirectList rows = new IndirectList();
        rows.addAll(control.getIterator());
        // Five rows were added, so the row count must be 5 whatever the list's internal size.
        assertEquals(5, new PagedListDataModel(2, 0, rows, control).getRowCount());
    }

    /**
     * Builds the table and column components a page would render, hands them to the grid and
     * positions them on one cell. The returned row is the table's row data at that index.
     */
    private Employee showCell(int row, int column) throws Exception {
        HtmlDataTable table = new HtmlDataTable();
        table.setValue(grid.getIterator());
        UIColumns columns = new UIColumns();
        columns.setValue(grid.getColumnModel());
        table.getChildren().add(columns);
        grid.setTable(table);
        grid.setColumns(columns);
        table.setRowIndex(row);
        columns.setRowIndex(column);
        return (Employee) table.getRowData();
    }

    @Test
    public void cellsReadAndWriteTheCurrentRowAndRegisterARealChange() throws Exception {
        showCell(1, 1);
        assertEquals("Rome", grid.getCellValue());
        assertEquals(Boolean.FALSE, grid.getInsertmode());
        // Writing the value the cell already holds registers nothing; a different value registers
        // the row once.
        grid.setCellValue("Rome");
        assertTrue(control.getRegistered().isEmpty());
        grid.setCellValue("Lima");
        assertEquals("Lima", grid.getCellValue());
        assertEquals(1, control.getRegistered().size());
    }

    @Test
    public void changeTracerLeavesNonChangesAndModifiedRowsAlone() throws Exception {
        Employee row = showCell(0, 1);
        ((Employee) control.getCurrentRowNoProxy()).setCity("");
        // With the stored city emptied, neither null nor an empty string counts as a change, and
        // setting selected does not register the row. After the first real change marks the row
        // modified, a second change registers nothing more.
        grid.setCellValue(null);
        grid.setCellValue("");
        row.setSelected(true);
        assertTrue(control.getRegistered().isEmpty());
        grid.setCellValue("Lima");
        grid.setCellValue("Oslo");
        assertEquals(1, control.getRegistered().size());
    }

    @Test
    public void rowSelectionSelectsWithThePageOffsetAndReturnsTheValue() throws Exception {
        LovBean lov = declare("employeeLov", new LovBean(), new EmployeeControl(), "employeeLov");
        RowSelector selector = new RowSelector();
        selector.setSelectionListener(context.getApplication().createMethodBinding(
            "#{employeeGrid.rowSelectionListener}", new Class[] {RowSelectorEvent.class}));
        context.getViewRoot().getChildren().add(selector);
        grid.getIterator();
        grid.nextPage(null);
        // Row 1 on page 2 is absolute row 2 + 1 = 3. The application phase broadcasts the queued
        // event to the method binding, which resolves employeeGrid from request scope. The
        // preference parameter then copies employeeControl.currentRow.name, Dan, into
        // employeeLov.selectedRow.
        new RowSelectorEvent(selector, 1, true).queue();
        context.getViewRoot().processApplication(context);
        assertEquals(3, control.getCurrentIndex());
        assertEquals("Dan", lov.getSelectedRow());
    }

    @Test
    public void createMarksANewRowAndSaveGoesToTheDataControl() throws Exception {
        // create is expected to mark the new row in insert mode and register it; save then empties
        // the registered list.
        grid.create(null);
        assertEquals(Boolean.TRUE, ((Employee) control.getCurrentRow()).getInsertmode());
        assertEquals(1, control.getRegistered().size());
        grid.save(null);
        assertTrue(control.getRegistered().isEmpty());
    }
}
