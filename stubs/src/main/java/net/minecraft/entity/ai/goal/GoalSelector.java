// Plain stand-in for Minecraft 1.15.2: runs goals by priority; a running goal with a lower or equal number keeps its flags.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        // Adding the same goal twice gives two entries in this stub; Minecraft's set keeps only
        // one.
        goals.add(new PrioritizedGoal(priority, goal));
    }

    public void func_75774_a() {
        for (PrioritizedGoal running : goals)
            if (running.running && !running.goal.func_75253_b())
                running.stop();
        for (PrioritizedGoal candidate : goals) {
            if (candidate.running || goals.stream().anyMatch(other -> other.running && other.priority <= candidate.priority && other.sharesFlag(candidate))
                    || !candidate.goal.func_75250_a())
                continue;
            goals.stream().filter(other -> other.running && other.sharesFlag(candidate)).forEach(PrioritizedGoal::stop);
            candidate.running = true;
            candidate.goal.func_75249_e();
        }
        for (PrioritizedGoal running : goals)
            if (running.running)
                running.goal.func_75246_d();
    }

    public List<PrioritizedGoal> getGoals() {
        return goals;
    }

    public static class PrioritizedGoal {
        public final int priority;
        public final Goal goal;
        private boolean running;

        PrioritizedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public boolean isRunning() {
            return running;
        }

        private boolean sharesFlag(PrioritizedGoal other) {
            return !Collections.disjoint(goal.func_220685_i(), other.goal.func_220685_i());
        }

        private void stop() {
            running = false;
            goal.func_75251_c();
        }
    }
}
