/*
 * Single-method callback that delivers an EngineTypeRealTime value together with a list of
 * LeftMenuEntity items and two int positions, one for the origin and one for the target. It
 * receives everything in one call, so an implementation gets the engine type, the list and both
 * positions together rather than through separate notifications.
 */
package cn.talvilio.recorder.engine.callback;

import cn.talvilio.recorder.constant.EngineTypeRealTime;
import cn.talvilio.recorder.entity.LeftMenuEntity;

import java.util.List;

/**
 * 功能: 同声传译使用Callback
 **/
public interface SelectTypeCallback {

    void typeNameRealTime(EngineTypeRealTime engineTypeRealTime, List<LeftMenuEntity> leftMenuEntityList, int sPosOrigin, int sPosTarget);
}
