/*
 * Drives ContainerBean through its drag-and-drop, collapse and preference listeners, plus a
 * PanelHeaderBean that is expected to work on the same container. Every test starts a fresh host
 * and declares the container under the request-scope name container with the employeeContainer
 * preferences, so EL such as container.item2.itemName resolves to it. The drop helper imitates a
 * dropped panel: its drag value and the target component id are the only parts that vary.
 */
package com.dradabex.forms.components;

import static com.dradabex.forms.example.Example.declare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dradabex.forms.example.Example;
import com.icesoft.faces.component.dragdrop.DragEvent;
import com.icesoft.faces.component.ext.HtmlPanelGroup;

import org.junit.Before;
import org.junit.Test;

public class ContainerBeanTest {
    private ContainerBean container;

    @Before
    public void setUp() throws Exception {
        Example.startHost();
        container = declare("container", new ContainerBean(), null, "employeeContainer");
    }

    private void drop(String dragValue, String targetId) {
        HtmlPanelGroup panel = new HtmlPanelGroup();
        panel.setDragValue(dragValue);
        container.dropPanelListener(new DragEvent(panel, DragEvent.DROPPED, targetId, null, null));
    }

    @Test
    public void thePanelHeaderShowsItsPreferencesAndMaximizesIntoTheContainer() throws Exception {
        PanelHeaderBean header = declare("header", new PanelHeaderBean(), null, "employeeHeader");
        assertEquals("Employees", header.getTitle());
        header.maximize();
        assertEquals("../panels/staff.jspx", container.getSwitcher());
        header.minimize();
        assertEquals("/components/divcontainer.jspx", container.getSwitcher());
        header.close();
        assertFalse(header.getVisible());
    }

    @Test
    public void tenPanelsComeFromPreferencesAndTheDividerFollowsTheSelection() throws Exception {
        assertEquals("Staff", container.getItem1().getItemName());
        assertEquals("../panels/empty.jspx", container.getItem10().getItemPage());
        assertEquals("Cities", container.eval("container.item2.itemName"));
        assertEquals(1, container.getDividerPosition());
        // Each call to the collapsible listener flips the divider between 1 and 2.
        container.collapsiblePanelListener(null);
        assertEquals(2, container.getDividerPosition());
        container.collapsiblePanelListener(null);
        assertEquals(1, container.getDividerPosition());

        // Dropping drag00 on main:panel98 and saving makes a freshly declared bean on the same
        // preferences read divider position 15. Dropping selt00 on main:panel99 and saving brings
        // a fresh bean back to 1, which also restores the preferences the other tests expect.
        drop("drag00", "main:panel98");
        container.savePreferences(null);
        ContainerBean again = declare("again", new ContainerBean(), null, "employeeContainer");
        assertEquals(15, again.getDividerPosition());
        assertEquals("Staff", again.getItem1().getItemName());
        drop("selt00", "main:panel99");
        container.savePreferences(null);
        assertEquals(1, declare("again", new ContainerBean(), null, "employeeContainer").getDividerPosition());
        // Saving under a preference id that has no document is expected to throw.
        container.setPrefID("missing");
        assertThrows(Exception.class, () -> container.savePreferences(null));
    }

    @Test
    public void dropsSelectUnselectAndSwapPanels() {
        drop("drag00", "main:panel98");
        assertFalse(container.getItem1().isSelected());
        // The two-digit suffix of the drag value picks the item counting from zero, so selt01
        // selects item2 and drag00 moves item1.
        drop("selt01", "main:panel05");
        assertTrue(container.getItem2().isSelected());
        drop("drag02", "main:panel02");
        assertEquals("Notes", container.getItem3().getItemName());
        // Dropping item1 on panel01 swaps it with item2, whereas drag02 on panel02 left item3 in
        // place.
        drop("drag00", "main:panel01");
        assertEquals("Cities", container.getItem1().getItemName());
        assertEquals("Staff", container.getItem2().getItemName());
    }
}
