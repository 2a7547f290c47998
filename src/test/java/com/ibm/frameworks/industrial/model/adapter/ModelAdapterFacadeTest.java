/*
 * Drives the model adapter facade through Deployed.FACADE against the single database and input
 * directory that all tests share, so each test uses its own names and checks its rows with
 * queryInt. Helpers create a sub unit, a server adapter or a client adapter and read it back to
 * get its database id. Success shows as the return string "successful" and failure as FAILED, not
 * as an exception. One test builds the bean directly with a recording SessionContext to check that
 * a refused folder asks for rollback.
 */
package com.ibm.frameworks.industrial.model.adapter;

import static com.ibm.frameworks.industrial.Deployed.FACADE;
import static com.ibm.frameworks.industrial.Deployed.INPUT_DIR;
import static com.ibm.frameworks.industrial.Deployed.queryInt;
import static com.ibm.frameworks.industrial.Deployed.withUnbound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.model.directory.IIFFileDescriptor;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.SessionContext;

import org.junit.jupiter.api.Test;

/**
 * Sub units, server and client adapters, their links and the folder tree through the local
 * wrapper of the model adapter facade, on the deployed database and input directory.
 */
class ModelAdapterFacadeTest {

	/**
	 * The return text expected from any failed call: message CDIIC102 of the server-side facade,
	 * with no arguments.
	 */
	private static final String FAILED = MessageHelper.getFormattedMessage(MessageHelper.serverSideFacade, "CDIIC102", null);

	/**
	 * Both flags are set because the database refuses a sub unit whose incrementalFiles is null,
	 * as the su-noflags test shows.
	 */
	private static SubUnit subUnit(String name, String subDirectory) {
		SubUnit subUnit = new SubUnit();
		subUnit.setName(name);
		subUnit.setSubDirectory(subDirectory);
		subUnit.setConversionEndPoint("opc://" + name);
		subUnit.setIncrementalFiles(1);
		subUnit.setBypassApproval(0);
		return subUnit;
	}

	/**
	 * Reading back by name gives the copy that carries its database id; only fails the test unless
	 * exactly one sub unit has that name.
	 */
	private static SubUnit createSubUnit(String name) throws Exception {
		assertEquals("successful", FACADE.createSubUnit(subUnit(name, name)));
		SubUnit byName = new SubUnit();
		byName.setName(name);
		return (SubUnit) only(FACADE.getSubUnitInformation(byName));
	}

	/**
	 * With no profile names the adapter gets an empty profile list, which creation refuses but a
	 * query object may carry.
	 */
	private static ServerAdapter serverAdapter(String name, String... profileNames) {
		ServerAdapter adapter = new ServerAdapter();
		adapter.setName(name);
		adapter.setEndpoint("opc.tcp://" + name);
		adapter.setType("type-" + name);
		adapter.setProfiles(new ArrayList<AdapterProfile>());
		for (String profileName : profileNames) {
			AdapterProfile profile = new AdapterProfile();
			profile.setName(profileName);
			adapter.getProfiles().add(profile);
		}
		return adapter;
	}

	private static ServerAdapter createServerAdapter(String name) throws Exception {
		assertEquals("successful", FACADE.createServerAdapter(serverAdapter(name, "first", "second")));
		// The query object carries the name, endpoint and type, but no profiles.
		return (ServerAdapter) only(FACADE.getServerAdapterInformation(serverAdapter(name)));
	}

	private static ClientAdapter createClientAdapter(String name) throws Exception {
		ClientAdapter adapter = new ClientAdapter();
		adapter.setName(name);
		adapter.setEndpoint("http://" + name);
		assertEquals("successful", FACADE.createClientAdapter(adapter));
		return (ClientAdapter) only(FACADE.getClientAdapterInformation(adapter));
	}

	/**
	 * The collection's text becomes the failure message, so a wrong count shows what was found.
	 */
	private static Object only(Collection<?> found) {
		assertEquals(1, found.size(), found.toString());
		return found.iterator().next();
	}

	/**
	 * The profile goes on a clone rather than on the sub unit passed in.
	 */
	private static SubUnit link(SubUnit subUnit, AdapterProfile profile) {
		SubUnit link = subUnit.makeClone();
		link.setOwningProfile(profile);
		return link;
	}

	/**
	 * Null children count as none, and sorting makes the listing order irrelevant.
	 */
	private static List<String> names(Collection<IIFFileDescriptor> files) {
		return files == null ? List.of() : files.stream().map(IIFFileDescriptor::getName).sorted().collect(Collectors.toList());
	}

	/**
	 * orElseThrow fails the test with NoSuchElementException when no child has the name.
	 */
	private static IIFFileDescriptor child(IIFFileDescriptor folder, String name) {
		return folder.getChildren().stream().filter(f -> f.getName().equals(name)).findFirst().orElseThrow();
	}

	@Test
	void subUnitIsCreatedFoundUpdatedAndDeletedWithItsLinks() throws Exception {
		SubUnit subUnit = createSubUnit("su-lifecycle");
		// Creating the sub unit also makes its folder under INPUT_DIR.
		assertTrue(new File(INPUT_DIR, "su-lifecycle").isDirectory());
		SubUnit byEndpoint = new SubUnit();
		byEndpoint.setConversionEndPoint("opc://su-lifecycle");
		assertEquals(subUnit.getId(), ((SubUnit) only(FACADE.getSubUnitInformation(byEndpoint))).getId());
		// A null query lists every sub unit.
		assertTrue(FACADE.getSubUnitInformation(null).stream().anyMatch(s -> ((SubUnit) s).getId().equals(subUnit.getId())));

		subUnit.setSubDirectory("su-lifecycle/line1");
		assertEquals("successful", FACADE.updateSubUnit(subUnit));
		// Updating to a nested sub directory creates that folder too.
		assertTrue(new File(INPUT_DIR, "su-lifecycle/line1").isDirectory());
		SubUnit byId = new SubUnit();
		byId.setId(subUnit.getId());
		// A lookup by id alone confirms that the stored sub directory changed.
		assertEquals("su-lifecycle/line1", ((SubUnit) only(FACADE.getSubUnitInformation(byId))).getSubDirectory());

		ServerAdapter adapter = createServerAdapter("sa-lifecycle");
		// Deleting a linked sub unit must also remove its SUBUNIT_SA rows, which is checked below.
		assertEquals("successful", FACADE.linkServerAdapterToSubUnit(link(subUnit, adapter.getProfiles().get(0))));
		assertEquals("successful", FACADE.deleteSubUnit(subUnit));
		// After deletion, a lookup by the id finds nothing.
		assertTrue(FACADE.getSubUnitInformation(byId).isEmpty());
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.SUBUNIT_SA WHERE SUBUNITID = ?", subUnit.getId()));
	}

	@Test
	void subUnitFolderOutsideTheInputDirectoryIsRefused() throws Throwable {
		// "../su-outside" would resolve to a sibling of INPUT_DIR; it is refused and no folder
		// appears there.
		assertEquals(FAILED, FACADE.createSubUnit(subUnit("su-outside", "../su-outside")));
		assertFalse(new File(INPUT_DIR.getParentFile(), "su-outside").exists());

		// Without the input directory no folder is made, not even at an absolute sub directory.
		File elsewhere = new File(Files.createTempDirectory("su-elsewhere").toFile(), "su-noinput");
		withUnbound("iif/mm/inputDir", () -> assertEquals(FAILED, FACADE.createSubUnit(subUnit("su-noinput", elsewhere.getAbsolutePath()))));
		assertFalse(elsewhere.exists());
	}

	@Test
	void refusedSubUnitFolderAsksTheContainerToRollBack() throws Exception {
		List<String> calls = new ArrayList<String>();
		// Built outside the container so that its context can be a proxy that records each method
		// called and returns null.
		ModelAdapterFacadeBean bean = new ModelAdapterFacadeBean();
		bean.setSessionContext((SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
				new Class<?>[] { SessionContext.class }, (self, method, args) -> {
					calls.add(method.getName());
					return null;
				}));
		assertEquals(FAILED, bean.createSubUnit(subUnit("su-rollback", "../su-rollback")));
		// The refused folder led to exactly one context call, setRollbackOnly.
		assertEquals(List.of("setRollbackOnly"), calls);

		// Made through FACADE so that a stored row exists; the update through the bean with an
		// escaping path must also ask for rollback.
		SubUnit existing = createSubUnit("su-rollback-update");
		existing.setSubDirectory("../su-rollback-update");
		assertEquals(FAILED, bean.updateSubUnit(existing));
		assertEquals(List.of("setRollbackOnly", "setRollbackOnly"), calls);
	}

	@Test
	void subUnitTheDatabaseRefusesIsNeitherStoredNorGivenAFolder() throws Exception {
		SubUnit noFlags = subUnit("su-noflags", "su-noflags");
		noFlags.setIncrementalFiles(null);
		// The database refuses the null flag, so no row is stored and no folder is left behind.
		assertEquals(FAILED, FACADE.createSubUnit(noFlags));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.SUBUNIT WHERE NAME = ?", "su-noflags"));
		assertFalse(new File(INPUT_DIR, "su-noflags").exists());
	}

	@Test
	void serverAdapterIsCreatedWithItsProfilesFoundUpdatedAndDeleted() throws Exception {
		ServerAdapter adapter = createServerAdapter("sa-profiles");
		// Both profiles come back, each tagged with the new adapter's id.
		assertEquals(Arrays.asList("first", "second"), adapter.getProfiles().stream().map(AdapterProfile::getName).sorted().collect(Collectors.toList()));
		assertTrue(adapter.getProfiles().stream().allMatch(p -> p.getAdapterID().equals(adapter.getId())));
		ServerAdapter byEndpoint = new ServerAdapter();
		byEndpoint.setEndpoint("opc.tcp://sa-profiles");
		ServerAdapter byType = new ServerAdapter();
		byType.setType("type-sa-profiles");
		ServerAdapter byId = new ServerAdapter();
		byId.setId(adapter.getId());
		// Each single-field query, by endpoint, type or id, finds this adapter with both of its
		// profiles.
		for (ServerAdapter query : new ServerAdapter[] { byEndpoint, byType, byId }) {
			ServerAdapter found = (ServerAdapter) only(FACADE.getServerAdapterInformation(query));
			assertEquals(adapter.getId(), found.getId());
			assertEquals(2, found.getProfiles().size());
		}
		assertTrue(FACADE.getServerAdapterInformation(null).stream().anyMatch(a -> ((ServerAdapter) a).getId().equals(adapter.getId())));

		adapter.setEndpoint("opc.tcp://sa-profiles-moved");
		// Renaming a profile goes through the adapter update as well.
		adapter.getProfiles().get(0).setName("renamed");
		assertEquals("successful", FACADE.updateServerAdapter(adapter));
		ServerAdapter updated = (ServerAdapter) only(FACADE.getServerAdapterInformation(byId));
		assertEquals("opc.tcp://sa-profiles-moved", updated.getEndpoint());
		assertTrue(updated.getProfiles().stream().anyMatch(p -> p.getName().equals("renamed")));

		SubUnit subUnit = createSubUnit("su-profiles");
		// The link's result is not checked; deleting the adapter must then remove its profiles and
		// its SUBUNIT_SA rows.
		FACADE.linkServerAdapterToSubUnit(link(subUnit, adapter.getProfiles().get(0)));
		assertEquals("successful", FACADE.deleteServerAdapter(adapter));
		assertTrue(FACADE.getServerAdapterInformation(byId).isEmpty());
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.SERVERADAPTERPROFILES WHERE ADAPTERID = ?", adapter.getId()));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.SUBUNIT_SA WHERE ADAPTERID = ?", adapter.getId()));
	}

	@Test
	void serverAdapterWithoutNameOrProfilesIsRefused() throws Exception {
		// Three cases are refused: a blank name, no profiles, and a blank profile name.
		assertEquals(FAILED, FACADE.createServerAdapter(serverAdapter(" ", "first")));
		assertEquals(FAILED, FACADE.createServerAdapter(serverAdapter("sa-noprofile")));
		assertEquals(FAILED, FACADE.createServerAdapter(serverAdapter("sa-blankprofile", "")));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.SERVERADAPTERS WHERE ENDPOINT IN (?, ?, ?)",
				"opc.tcp:// ", "opc.tcp://sa-noprofile", "opc.tcp://sa-blankprofile"));
	}

	@Test
	void serverAdapterLinkShowsTheSubUnitUnderItsProfileUntilDeleted() throws Exception {
		ServerAdapter adapter = createServerAdapter("sa-link");
		SubUnit subUnit = createSubUnit("su-link");
		AdapterProfile linked = adapter.getProfiles().get(0);
		assertEquals("successful", FACADE.linkServerAdapterToSubUnit(link(subUnit, linked)));

		// Lists server adapters with each profile carrying its linked sub units; only the linked
		// profile may show su-link, and every other profile must show none.
		ServerAdapter listed = (ServerAdapter) FACADE.getAllLinkedAdaptersAndSubUnits().stream()
				.filter(a -> ((ServerAdapter) a).getId().equals(adapter.getId())).findFirst().orElseThrow();
		for (AdapterProfile profile : listed.getProfiles()) {
			List<String> subUnits = profile.getSubUnits().stream().map(SubUnit::getName).collect(Collectors.toList());
			assertEquals(profile.getId().equals(linked.getId()) ? List.of("su-link") : List.of(), subUnits);
		}

		// The link is removed using a clone that holds the same sub unit and profile.
		assertEquals("successful", FACADE.deleteServerAdapterLinkToSubUnit(link(subUnit, linked)));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.SUBUNIT_SA WHERE SUBUNITID = ?", subUnit.getId()));
	}

	@Test
	void clientAdapterIsCreatedOnceFoundUpdatedAndDeleted() throws Exception {
		ClientAdapter adapter = createClientAdapter("ca-lifecycle");
		// Creating the same adapter again still answers successful but stores no second row.
		assertEquals("successful", FACADE.createClientAdapter(adapter));
		assertEquals(1, queryInt("SELECT COUNT(*) FROM MM.CLIENTADAPTERS WHERE NAME = ?", "ca-lifecycle"));
		ClientAdapter byEndpoint = new ClientAdapter();
		byEndpoint.setEndpoint("http://ca-lifecycle");
		ClientAdapter byId = new ClientAdapter();
		byId.setId(adapter.getId());
		assertEquals(adapter.getId(), ((ClientAdapter) only(FACADE.getClientAdapterInformation(byEndpoint))).getId());
		assertTrue(FACADE.getClientAdapterInformation(null).stream().anyMatch(a -> ((ClientAdapter) a).getId().equals(adapter.getId())));

		adapter.setEndpoint("http://ca-lifecycle-moved");
		assertEquals("successful", FACADE.updateClientAdapter(adapter));
		assertEquals("http://ca-lifecycle-moved", ((ClientAdapter) only(FACADE.getClientAdapterInformation(byId))).getEndpoint());

		assertEquals("successful", FACADE.deleteClientAdapter(adapter));
		// Once deleted, the adapter is no longer found by its id.
		assertTrue(FACADE.getClientAdapterInformation(byId).isEmpty());
	}

	@Test
	void clientAdapterWithoutEndpointIsRefused() throws Exception {
		ClientAdapter adapter = new ClientAdapter();
		adapter.setName("ca-noendpoint");
		// A blank endpoint is refused and nothing is stored.
		adapter.setEndpoint(" ");
		assertEquals(FAILED, FACADE.createClientAdapter(adapter));
		assertEquals(0, queryInt("SELECT COUNT(*) FROM MM.CLIENTADAPTERS WHERE NAME = ?", "ca-noendpoint"));
	}

	@Test
	void clientAdapterLinkIsListedWithSubUnitAndAdapterDetailsUntilDeleted() throws Exception {
		ClientAdapter adapter = createClientAdapter("ca-link");
		SubUnit subUnit = createSubUnit("su-calink");
		adapter.setLinkedSU(subUnit);
		assertEquals("successful", FACADE.linkClientAdapterToSubUnit(adapter));

		// Listing by sub unit id returns exactly one adapter, with the linked sub unit's name and
		// sub directory filled in.
		ClientAdapter listed = (ClientAdapter) only(FACADE.getLinkedClientAdaptersAndSubUnits(subUnit.getId()));
		assertEquals("ca-link", listed.getName());
		assertEquals("http://ca-link", listed.getEndpoint());
		assertEquals("su-calink", listed.getLinkedSU().getName());
		assertEquals("su-calink", listed.getLinkedSU().getSubDirectory());
		// An id of -1 lists links across sub units, including this one.
		assertTrue(FACADE.getLinkedClientAdaptersAndSubUnits(-1).stream()
				.anyMatch(a -> ((ClientAdapter) a).getLinkedSU().getId().equals(subUnit.getId())));

		// Only the adapter id and the linked sub unit identify the link to delete.
		ClientAdapter link = new ClientAdapter();
		link.setId(adapter.getId());
		link.setLinkedSU(subUnit);
		assertEquals("successful", FACADE.deleteClientAdapterLinkToSubUnit(link));
		assertTrue(FACADE.getLinkedClientAdaptersAndSubUnits(subUnit.getId()).isEmpty());
	}

	@Test
	void folderTreeHoldsFoldersAndOnRequestFiles() throws Exception {
		// Gives the tree folder one sub folder and one file.
		new File(INPUT_DIR, "tree/inner").mkdirs();
		Files.write(new File(INPUT_DIR, "tree/readme.txt").toPath(), new byte[] { 1 });

		// With true only folders are listed, so the file is left out.
		IIFFileDescriptor folder = child(FACADE.checkForSubUnitDirectories(true), "tree");
		assertTrue(folder.isFolder());
		assertEquals(List.of("inner"), names(folder.getChildren()));

		// With false files are listed as well, each told apart by isFolder.
		folder = child(FACADE.checkForSubUnitDirectories(false), "tree");
		assertEquals(List.of("inner", "readme.txt"), names(folder.getChildren()));
		assertFalse(child(folder, "readme.txt").isFolder());
		assertTrue(child(folder, "inner").isFolder());
	}
}
