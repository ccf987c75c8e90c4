/*
 * Registry of ClientEntry objects keyed by ApiKey, held in a ConcurrentHashMap so it can be used
 * across threads.
 */
package manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map<ApiKey, ClientEntry> clients = new ConcurrentHashMap<>();
}
