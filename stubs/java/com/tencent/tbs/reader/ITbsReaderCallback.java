package com.tencent.tbs.reader;

/**
 * Stands in for com.tencent.tbs.reader.ITbsReaderCallback of Tencent's TBS document reader (served
 * by no registry): told the engine's actions (7002: the result of initEngineAsync in args).
 */
public interface ITbsReaderCallback {
    void onCallBackAction(Integer actionType, Object args, Object result);
}
