package com.dorvano;

import com.dorvano.stubs.StandInServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the stand-in server of stubs/server on the port the default config names, for one test.
 */
public class StandIn extends ExternalResource {

	private final TemporaryFolder folder = new TemporaryFolder();
	private StandInServer server;
	private File statsFile;

	@Override
	protected void before() throws Throwable {
		folder.create();
		statsFile = new File(folder.getRoot(), "stats.log");
		server = new StandInServer(new File("stubs/server/files"), StandInServer.DEFAULT_PORT, statsFile);
		server.start();
	}

	@Override
	protected void after() {
		AppState.drain();
		server.stop();
		folder.delete();
	}

	/** The statistics received so far, one request body a line, behind its path. */
	public List<String> stats() {
		try {
			return statsFile.exists() ? Files.readAllLines(statsFile.toPath(), StandardCharsets.UTF_8)
					: Collections.<String>emptyList();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** How many statistics of the type were received. */
	public int count(String type) {
		int count = 0;
		for (String line : stats()) {
			count += line.contains("\"type\":\"" + type + "\"") ? 1 : 0;
		}
		return count;
	}

	public boolean received(String type) {
		return count(type) > 0;
	}
}
