// Stand-in for a library settings object that SettingsHolder holds.
package config;

public class Settings {
}
