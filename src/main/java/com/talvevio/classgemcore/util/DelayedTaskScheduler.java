package com.talvevio.classgemcore.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DelayedTaskScheduler {

    private static final Map<ServerLevel, List<Task>> tasks = new HashMap<>();

    public static void schedule(ServerLevel level, Runnable action, int delayTicks) {
        tasks.computeIfAbsent(level, l -> new ArrayList<>()).add(new Task(action, delayTicks));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, on the END phase only.
        if (event.phase != TickEvent.Phase.END) return;

        // Tasks that an action schedules go into a fresh map and start counting on the next tick.
        Map<ServerLevel, List<Task>> pending = new HashMap<>(tasks);
        tasks.clear();
        for (ServerLevel level : pending.keySet()) {
            List<Task> levelTasks = pending.get(level);
            levelTasks.removeIf(task -> {
                // The countdown comes before the check, so a delay of 1 or less fires on the next
                // tick, and a delay of 3 on the third.
                task.ticks--;
                if (task.ticks <= 0) {
                    task.action.run();
                    return true;
                }
                return false;
            });
            tasks.computeIfAbsent(level, l -> new ArrayList<>()).addAll(0, levelTasks);
        }
    }

    private static class Task {
        Runnable action;
        int ticks;

        Task(Runnable action, int ticks) {
            this.action = action;
            this.ticks = ticks;
        }
    }

    public static void register() {
        MinecraftForge.EVENT_BUS.register(DelayedTaskScheduler.class);
    }

}
