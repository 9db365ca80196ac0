// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): one service family of it, registered in StandInServer.FAMILIES.
package standin;

/**
 * One service family of the stand-in backend: registers its endpoints (and may add state) on the
 * server. Each family lives in its own file and is listed once in {@link StandInServer#FAMILIES}.
 */
public interface Family {
    void register(StandInServer server);
}
