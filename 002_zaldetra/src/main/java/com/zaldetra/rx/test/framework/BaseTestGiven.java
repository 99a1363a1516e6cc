package com.zaldetra.rx.test.framework;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.rx.test.framework.config.ServerInfo;
import com.zaldetra.rx.test.framework.connection.TestServer;
import com.zaldetra.rx.test.framework.util.AutoConfig;
import com.zaldetra.rx.test.framework.util.AutoLog;
import com.zaldetra.rx.test.framework.util.ProcessHelper;
import com.tngtech.jgiven.Stage;
import com.tngtech.jgiven.annotation.AfterScenario;
import com.tngtech.jgiven.annotation.ExpectedScenarioState;
import com.tngtech.jgiven.annotation.ScenarioState;

import org.json.JSONException;

/**
 * Base class to extend in any {@link Stage} class.
 *
 * @param <SELF>
 */
public class BaseTestGiven<SELF extends Stage<?>> extends Stage<SELF> {

	@ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
	protected TestServer adminServer = null;

	@ExpectedScenarioState(resolution = ScenarioState.Resolution.NAME)
	protected ProcessHelper processHelper;

	/**
	 * Refresh the process
	 */
	protected void refreshProcessList(String bundleName, boolean reset) {
		ProcessHelper backupProcessHelper = new ProcessHelper();

		// default scope
		adminServer.setCurrentScope(bundleName);

		backupProcessHelper = processHelper;
		AutoLog.getLogger().info("Running Cache");
		if (reset) {
			processHelper = null;
			try {
				if (adminServer.getCurrentScope() != null && !adminServer.getCurrentScope().equals("")) {
					processHelper = new ProcessHelper(adminServer, adminServer.getCurrentScope());
				} else {
					processHelper = new ProcessHelper(adminServer, null);
				}
			} catch (RxException | JSONException e) {
				AutoLog.getLogger().error("Failed to load process cache." + e.getMessage());
				e.printStackTrace();
			}
		} else {
			try {
				// refresh dictionary for the current scope, or without scope if none is set
				if (adminServer.getCurrentScope() != null && !adminServer.getCurrentScope().equals("")) {
          processHelper.refreshDictionary(adminServer, adminServer.getCurrentScope(), reset);
				} else {
					processHelper.refreshDictionary(adminServer, null, reset);
				}
			} catch (RxException | JSONException e) {
				AutoLog.getLogger().error("Failed to refresh cache." + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs after each scenario; does nothing.
	 */
	@AfterScenario
	public void afterClass() {
	}

	/**
	 * Returns ARUser.
	 *
	 * @return String
	 */
	protected String getArUser() {
		return AutoConfig.getRunConfig().getUserInfo().getUsername();
	}

	/**
	 * Returns ARUserPSW
	 *
	 * @return String
	 */
	protected String getArUserPsw() {
		return AutoConfig.getRunConfig().getUserInfo().getPassword();
	}

	/**
	 * Returns primary server Name
	 *
	 * @return String
	 */
	protected String getPrimaryServerName() {
		return adminServer.getServer();
	}

	/**
	 * Returns Primary server JETTY port
	 *
	 * @return
	 */
	protected String getPrimaryServerJettyPort() {
		return "" + ((ServerInfo) AutoConfig.getTestServers().get(0)).getJettyPort();
	}

	/**
	 * Returns primary server Protocol
	 *
	 * @return
	 */
	protected String getPrimaryServerProtocol() {
		return ((ServerInfo) AutoConfig.getTestServers().get(0)).getHTTPProtocol();
	}

	/**
	 * Returns Locale
	 *
	 * @return
	 */
	protected String getLocale() {
		return AutoConfig.getRunConfig().getUserInfo().getLocale();
	}
}
