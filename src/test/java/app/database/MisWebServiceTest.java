/*
 * Calls MisWebService's static methods against the service MisServiceStandIn runs, started once
 * for the class and registered through StandInHosts. That service keeps its data for the whole
 * class, so the insert ids 1 and 2 rely on no other test here storing an inspection on it.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.model.CircleWithZone;
import app.model.DristiReport;
import app.model.InspectionRecord;
import app.model.UserSession;
import standin.MisServiceStandIn;
import standin.StandInHosts;

public class MisWebServiceTest {
    private static MisServiceStandIn service;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The port the service reports after start(0) is what StandInHosts installs for every call
        // below.
        service = MisServiceStandIn.start(0);
        StandInHosts.install(service.port());
    }

    @AfterClass
    public static void stopStandIn() {
        service.stop();
    }

    @Test
    public void loginIsAcceptedOnlyWithTheRightPassword() {
        UserSession user = MisWebService.authenticate("je111", "je@123");
        assertTrue(user.authenticated);
        assertEquals("DIVJE", user.getRole());
        assertEquals("111", user.getDivisionId());
        // A wrong password still yields a UserSession, with authenticated false, rather than null.
        assertFalse(MisWebService.authenticate("je111", "wrong").authenticated);
    }

    @Test
    public void zonesAndTheCirclesOfOneZoneFilteredByTheZoneCode() {
        assertEquals("South Zone", MisWebService.fetchZones().get(1).getZoneName());
        ArrayList<app.model.Circle> circles = MisWebService.fetchCircles("2");
        assertEquals(1, circles.size());
        assertEquals("21", circles.get(0).getCircleCode());
        ArrayList<CircleWithZone> all = MisWebService.fetchAllCircles();
        assertEquals(3, all.size());
    }

    @Test
    public void insertedInspectionIsStoredOnceAndReported() {
        UserSession user = MisWebService.authenticate("ae111", "ae@123");
        InspectionRecord record = new InspectionRecord();
        record.setZoneId("1");
        record.setCircleId("11");
        record.setDivisionId("111");
        record.setSchemeHeadId("1");
        record.setSchemeId("1001");
        record.setWorkCode("5002");
        record.setSubmitTime("2024-03-05 10:15:00");
        record.setNote("embankment top levelled");
        // Sending the same record twice returns ids "1" then "2", yet the report below has a
        // single row for it.
        assertEquals("1", MisWebService.insertInspection(user, record));
        assertEquals("2", MisWebService.insertInspection(user, record));

        ArrayList<DristiReport> reports =
                MisWebService.fetchDristiReport("1", "11", "111", "01-03-2024", "31-03-2024", "1");
        assertEquals(1, reports.size());
        // The note comes back as the report's PostName and the inspecting user's name as InspBy.
        assertEquals("embankment top levelled", reports.get(0).getPostName());
        assertEquals(user.getUserName(), reports.get(0).getInspBy());
        assertEquals(0, MisWebService.fetchDristiReport("1", "11", "111", "01-04-2024", "30-04-2024", "1").size());
    }

    @Test
    public void unreachableServiceGivesNullListsAndZeroInserts() throws Exception {
        String port = System.getProperty("standin.port");
        // The system picks a free port and the socket closes at the end of the try, leaving a port
        // nothing listens on.
        try (ServerSocket free = new ServerSocket(0)) {
            // With standin.port pointing there, every call below fails to connect.
            System.setProperty("standin.port", String.valueOf(free.getLocalPort()));
        }
        try {
            assertNull(MisWebService.fetchZones());
            assertEquals("0", MisWebService.insertInspection(new UserSession(), new InspectionRecord()));
        } finally {
            // setProperty throws on a null value, so this relies on the property having been set
            // when the service was installed.
            System.setProperty("standin.port", port);
        }
    }
}
