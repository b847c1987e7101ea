package com.brilator.module.ui.task;

/**
 * Task states; ordinal follows declaration order, so reordering changes ordinal().
 */
public enum TaskType {
    Add,
    Process,//处理
    Error, //错误
    Finish,//完成
}
