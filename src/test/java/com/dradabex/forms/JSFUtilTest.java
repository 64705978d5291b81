/*
 * Checks JSFUtil.clearSubmittedValues on a data table whose UIColumns child keeps one state per
 * column row. An input whose id matches the given text is expected to be cleared in the current
 * column row and also in the state the columns saved for another row, while a non-matching input
 * keeps its submitted value. Example.startHost supplies the FacesContext the components need.
 */
package com.dradabex.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dradabex.forms.example.Example;
import com.icesoft.faces.component.ext.HtmlDataTable;
import com.icesoft.faces.component.ext.UIColumns;

import java.util.Arrays;

import javax.faces.component.html.HtmlInputText;
import javax.faces.model.ListDataModel;

import org.junit.Test;

public class JSFUtilTest {

    private HtmlInputText input(String id, String submitted) {
        HtmlInputText input = new HtmlInputText();
        input.setId(id);
        input.setSubmittedValue(submitted);
        return input;
    }

    @Test
    public void clearsMatchingInputsAndTheRowsThatTheColumnsSaved() {
        Example.startHost();
        HtmlDataTable table = new HtmlDataTable();
        table.setValue(new ListDataModel(Arrays.asList("Ann", "Bob")));
        UIColumns columns = new UIColumns();
        columns.setValue(new ListDataModel(Arrays.asList("Name", "City")));
        table.getChildren().add(columns);
        HtmlInputText cell = input("cellInput", null);
        HtmlInputText note = input("note", "kept");
        columns.getChildren().add(cell);
        table.getChildren().add(note);
        // The value is typed with column row 0 current, and moving to row 1 makes the columns save
        // that row's submitted value before the clear runs.
        table.setRowIndex(0);
        columns.setRowIndex(0);
        cell.setSubmittedValue("typed");
        columns.setRowIndex(1);

        JSFUtil.clearSubmittedValues(table, "cell");
        assertNull(cell.getSubmittedValue());
        assertEquals("kept", note.getSubmittedValue());
        columns.setRowIndex(0);
        assertNull(cell.getSubmittedValue());
    }
}
