/*
 * Checks isUpdated on a data control that depends on the request-scope key city. It reports true
 * once after the value appears or disappears, then false until the value changes again.
 */
package com.dradabex.forms.dataControl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dradabex.forms.example.EmployeeControl;
import com.dradabex.forms.example.Example;

import org.junit.Test;

public class DataControlTest {

    @Test
    public void isUpdatedNoticesAChangedValueOnce() {
        Example.startHost();
        EmployeeControl control = Example.employees();
        control.addDependency("city");
        assertFalse(control.isUpdated());
        Example.requestScope().put("city", "Rome");
        assertTrue(control.isUpdated());
        assertFalse(control.isUpdated());
        Example.requestScope().remove("city");
        assertTrue(control.isUpdated());
        assertFalse(control.isUpdated());
    }
}
