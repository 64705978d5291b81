/*
 * Sets up a mock JSF request in which the library's beans can run, and declares beans and the
 * example control into request scope under the names their EL expressions and preferences use.
 * startHost must come first in each test, since requestScope and declare read the current
 * FacesContext it creates. employees and declare then fill that request's map. names walks a page
 * model row by row, and main runs the grid, filter and LOV beans once and prints what they sent to
 * their controls.
 */
package com.dradabex.forms.example;

import com.dradabex.forms.components.AbstractBean;
import com.dradabex.forms.components.FilterBean;
import com.dradabex.forms.components.GridBean;
import com.dradabex.forms.components.LovBean;
import com.dradabex.forms.components.LovParamInfo;

import java.util.List;
import java.util.Map;

import javax.faces.FactoryFinder;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.model.DataModel;
import javax.faces.render.RenderKitFactory;

import org.apache.myfaces.test.mock.MockApplication12;
import org.apache.myfaces.test.mock.MockExternalContext12;
import org.apache.myfaces.test.mock.MockFacesContext12;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockHttpSession;
import org.apache.myfaces.test.mock.MockRenderKit;
import org.apache.myfaces.test.mock.MockRenderKitFactory;
import org.apache.myfaces.test.mock.MockServletContext;

// The library's one example: myfaces-test12's mocks play the JSF host, this class plays the web
// application that declares the beans (as faces-config would) and hands them their data control.
public class Example {

    // The JSF host of one request: a FacesContext with an application, a render kit and a view root.
    public static MockFacesContext12 startHost() {
        // Drops any factories left by an earlier call, so each host gets its own render kit
        // factory.
        FactoryFinder.releaseFactories();
        FactoryFinder.setFactory(FactoryFinder.RENDER_KIT_FACTORY, MockRenderKitFactory.class.getName());
        ((RenderKitFactory) FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY))
            .addRenderKit(RenderKitFactory.HTML_BASIC_RENDER_KIT, new MockRenderKit());
        MockServletContext servletContext = new MockServletContext();
        MockHttpServletRequest request = new MockHttpServletRequest(new MockHttpSession());
        MockFacesContext12 context = new MockFacesContext12(
            new MockExternalContext12(servletContext, request, new MockHttpServletResponse()));
        context.setApplication(new MockApplication12());
        // The view root, with the basic render kit, is there for tests that add components to it
        // and run its phases.
        context.setViewRoot(new UIViewRoot());
        context.getViewRoot().setRenderKitId(RenderKitFactory.HTML_BASIC_RENDER_KIT);
        return context;
    }

    // Creates a bean as faces-config would: binding first, then prefID, then into request scope.
    public static <T extends AbstractBean> T declare(
            String name, T bean, EmployeeControl binding, String prefID) throws Exception {
        bean.setBinding(binding);
        // The binding is set first because setting the preference id can already act on the
        // control, as FilterBean does when it sends its default condition.
        if (prefID != null) bean.setPrefID(prefID);
        // Request scope makes the bean reachable by name from EL, such as
        // #{employeeGrid.rowSelectionListener} or container.item2.itemName.
        requestScope().put(name, bean);
        return bean;
    }

    public static Map requestScope() {
        return FacesContext.getCurrentInstance().getExternalContext().getRequestMap();
    }

    public static EmployeeControl employees() {
        EmployeeControl control = new EmployeeControl(
            "Ann", "Paris", "Bob", "Rome", "Cid", "Paris", "Dan", "Oslo", "Eve", "Rome");
        // The name employeeControl is what preference parameters such as
        // employeeControl.currentRow.name resolve against.
        requestScope().put("employeeControl", control);
        return control;
    }

    // The rows of one page, as a data table walks its model.
    public static String names(DataModel page) {
        StringBuilder names = new StringBuilder();
        // Starts at row 0 and steps until no row is available, so an empty page gives an empty
        // string.
        for (page.setRowIndex(0); page.isRowAvailable(); page.setRowIndex(page.getRowIndex() + 1)) {
            names.append(names.length() == 0 ? "" : ", ").append(((Employee) page.getRowData()).getName());
        }
        return names.toString();
    }

    public static void main(String[] args) throws Exception {
        startHost();
        EmployeeControl control = employees();
        GridBean grid = declare("employeeGrid", new GridBean(), control, "employeeGrid");
        declare("employeeFilter", new FilterBean(), control, "employeeFilter");

        System.out.println("page " + grid.getPageNumber() + ": " + names(grid.getIterator()));
        System.out.println("order by: " + control.getOrder());
        System.out.println("filter: " + control.getFilter());

        EmployeeControl lovControl = new EmployeeControl();
        LovBean lov = declare("employeeLov", new LovBean(), lovControl, "employeeLov");
        List<LovParamInfo> criteria = lov.getParamsList();
        criteria.get(0).setSearchCriteria("o'b");
        criteria.get(1).setSearchCriteria("ro");
        lov.findData(null);
        System.out.println("lov where: " + lovControl.getFilter());
    }
}
