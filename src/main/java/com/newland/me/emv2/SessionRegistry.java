/*
 * Keeps named Session objects in a map and holds a lock on that map for every lookup and change,
 * so concurrent callers see one consistent view. execute, renameSession and close return -1 when
 * the name is absent or its session reports closed. Otherwise renameSession and close return 0,
 * and execute returns the session's own result.
 */
package com.newland.me.emv2;

import java.util.HashMap;
import java.util.Map;

public class SessionRegistry {
    private Map<String, Session> sessions = new HashMap<String, Session>();

    public int execute(String name, int cmd) {
        synchronized (sessions) {
            Session session = sessions.get(name);
            if (session == null || session.isClosed()){
                return -1;
            }else {
                return session.execute(cmd);
            }
        }
    }

    public int renameSession(String oldName, String newName){
        synchronized (sessions) {
            Session session = sessions.get(oldName);
            if (session == null || session.isClosed()){
                return -1;
            }

            session = sessions.remove(oldName);
            // put replaces any session already stored under newName, and that replaced session
            // drops out of the registry.
            if (session != null){
                sessions.put(newName, session);
            }

            return 0;
        }
    }

    public static final SessionRegistry create(){
        return new SessionRegistry();
    }

    public Session getOrCreate(String sessionId) {
        synchronized (sessions) {
            Session session = sessions
                    .get(sessionId);
            // A closed session found here is returned as is; a new session is created only when
            // the name is missing.
            if (session == null) {
                session = Session
                        .create(sessionId);
                sessions.put(sessionId, session);
            }
            return session;
        }
    }

    private SessionRegistry(){}

    public int close(String sessionId) {
        synchronized (sessions) {
            Session session = sessions.get(sessionId);
            // A session already marked closed stays in the map, and the call reports -1 without
            // removing it.
            if (session == null || session.isClosed()){
                return -1;
            }else{
                sessions.remove(sessionId);
                return 0;
            }
        }
    }
}
