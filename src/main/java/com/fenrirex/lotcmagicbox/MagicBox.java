/*
 * Mod entry point whose startup only logs a greeting message, registering nothing else.
 */
package com.fenrirex.lotcmagicbox;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MagicBox implements ModInitializer {

	public static final Logger LOGGER = LoggerFactory.getLogger("modid");

	@Override
	public void onInitialize() {

		LOGGER.info("Loaded LotC magic box, happy roleplaying!");
	}
}
