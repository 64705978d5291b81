/*
 * Checks that a grid's preference document survives a save and reload unchanged. It also checks
 * that the reloaded values reach the bean: the page size, the three columns with their visibility,
 * and the parameters that copy values between beans.
 */
package com.dradabex.forms.pref;

import static com.dradabex.forms.example.Example.declare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dradabex.forms.components.ColumnInfo;
import com.dradabex.forms.components.GridBean;
import com.dradabex.forms.example.EmployeeControl;
import com.dradabex.forms.example.Example;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class PreferencesTest {

    /**
     * Saves under employeeGrid and reads the file back, as UTF-8 text, from the classpath resource
     * it was written to.
     */
    private String saved(Preferences pref) throws Exception {
        pref.setPrefID("employeeGrid");
        pref.saveDocument();
        return new String(Files.readAllBytes(Paths.get(
            getClass().getResource("/preferences/employeeGrid.xml").toURI())), "UTF-8");
    }

    @Test
    public void aSavedDocumentLoadsBackTheSame() throws Exception {
        Example.startHost();
        EmployeeControl control = Example.employees();
        String first = saved(declare("employeeGrid", new GridBean(), control, "employeeGrid").getPref());

        GridBean again = declare("employeeGrid", new GridBean(), control, "employeeGrid");
        // The second declaration loads what the first one saved, so saving it again must give
        // identical text.
        assertEquals(first, saved(again.getPref()));
        assertEquals(2, again.getPagesize());
        List<ColumnInfo> columns = again.getColList();
        assertEquals(3, columns.size());
        assertEquals("city", columns.get(1).getModelAccessName());
        assertFalse(columns.get(2).isVisible());
        Parameter param = again.getPref().getParam().get(0);
        assertEquals("GridReturnValue", param.getSetName());
        assertEquals("employeeControl.currentRow.name", param.getSourcePropName());
        assertEquals("employeeLov.selectedRow", param.getDestPropName());
    }
}
