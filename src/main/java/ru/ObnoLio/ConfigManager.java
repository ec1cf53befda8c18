/*
 * Mutable holder for the settings XMain.started reads from config/Obnolio.cfg: display texts,
 * links, database addresses, credentials and table names for the shop and economy connections, and
 * log switches. Each setter stores its argument and returns it, while the other fields are
 * assigned directly.
 */
package ru.ObnoLio;

public class ConfigManager {
	public String serverInfo = "";

	public String infoCommands = "";

	public String urlDonate = "";
	public String urlGroups = "";
	public String url = "";
    public String user = "";
    public String password = "";
    /**
     * Base name of the shop tables; XMain.started appends _enchant and _buys to it for the other
     * two.
     */
    public String table = "";
    public String urlConomy = "";
    public String userConomy = "";
    public String passwordConomy = "";
    public String tableConomy = "";
    public boolean fileLog = false;
    public boolean SQLLog = false;
  
    public int id = 0;
    public String tab = "";
  
    public String setServerInfo(String info)
    {
        this.serverInfo = info;
        return this.serverInfo;
    }
  
    public String setCommandInfo(String info) {
        this.infoCommands = info;
        return this.infoCommands;
    }
  
    public String setUrlDonateInfo(String info) {
        this.urlDonate = info;
        return this.urlDonate;
    }
  
    public String setUrlGroupsInfo(String info) {
        this.urlGroups = info;
        return this.urlGroups;
    }
  
    public String setTab(String info) {
        this.tab = info;
        return this.tab;
    }
}
