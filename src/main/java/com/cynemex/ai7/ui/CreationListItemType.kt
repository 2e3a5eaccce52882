/*
 * Captures the generic List<CreationListInfo> type so Gson can deserialize such lists.
 */
package com.cynemex.ai7.ui

import com.google.gson.reflect.TypeToken
import com.cynemex.ai7.database.entity.CreationListInfo

class CreationListItemType : TypeToken<List<CreationListInfo>>()
