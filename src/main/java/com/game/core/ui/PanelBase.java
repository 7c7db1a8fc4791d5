package com.game.core.ui;

/**
 * Base of the shop panel, which holds nothing of its own.
 */
public class PanelBase {
}
