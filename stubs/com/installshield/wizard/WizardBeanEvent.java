package com.installshield.wizard;

/**
 * Stand-in for the wizard host's event: the wizard hands one to each life-cycle method of a panel.
 * The panels read nothing from it.
 */
public class WizardBeanEvent
{
}
