/*
 * Charges players through the plugin's economy handle when they protect a container or door with a
 * Lockette sign, using two Bukkit event handlers on one listener. OnSignChange handles a sign
 * whose first line reads [Private] and names the player. onBlockPlace handles a wall sign placed
 * against a chest, dispenser, furnace, brewing stand or door that Lockette reports the player
 * owns. Both handlers follow the same path: skip holders of LocketteAddon.cost.free and, unless
 * Ops-Pay is set, ops; take the price of the first customprice node from 1 to 10 the player holds,
 * or the base Cost; withdraw only when the balance covers it, and otherwise cancel the event.
 * Config values come from the plugin instance held in the listener, while the permission and
 * economy handles and the Chat helper are reached statically through LocketteAddon, and
 * Notify-Player decides whether most result messages are sent.
 */
package me.drew1080.locketteaddon;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.yi.acru.bukkit.Lockette.Lockette;

/**
 * The class keeps no state of its own between events: config is read through the stored plugin,
 * and permissions, balances and messages go through static members of LocketteAddon.
 */
public class LocketteBlockListener implements Listener
{
    /**
     * Set once by the constructor and used only for getConfig(). Every key is looked up at the
     * moment it is needed, so nothing read from config is cached in this listener.
     */
    protected LocketteAddon plugin;

    /**
     * Package-private, so only code in this package can build the listener. It reacts to nothing
     * until it is registered for events.
     */
    LocketteBlockListener(LocketteAddon plugin)
    {
        this.plugin = plugin;
    }
    
    
    /**
     * MONITOR priority makes this handler run after every other listener for the event. A sign
     * change that another plugin cancelled is not charged.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void OnSignChange(SignChangeEvent event)
    {
        if(event.isCancelled()) return;
        // The same player is fetched twice, here and for the name below. The full name, not the
        // cut sign form, is the account key for every economy call in this method.
        Player player = event.getPlayer();
        String name = event.getPlayer().getName();
        // A sign line holds 15 characters, so a longer name stands on the sign cut to 15.
        String signName = name.length() > 15 ? name.substring(0, 15) : name;
        // Only the first line decides whether charging is considered, and it is compared ignoring
        // case, so "[PRIVATE]" or "[private]" also qualifies. Any other first line leaves the
        // method without a charge or a cancel.
        if(event.getLine(0).equalsIgnoreCase("[Private]"))
        {
            if (!event.getLine(1).equalsIgnoreCase(signName) && !event.getLine(2).equalsIgnoreCase(signName) && !event.getLine(3).equalsIgnoreCase(signName))
            {
                return;
            }
            // A holder of the free node is told so here, and is not charged below.
            if (LocketteAddon.permission.has(player, "LocketteAddon.cost.free") && plugin.getConfig().getBoolean("Notify-Player"))
            {
                LocketteAddon.Chat(player, ChatColor.GREEN + "Today is your lucky day, as you do not have to pay to protect this item" );
            }
            
            // Players without the free node pay, ops only when Ops-Pay is enabled
            if(!LocketteAddon.permission.has(player, "LocketteAddon.cost.free") && (plugin.getConfig().getBoolean("Ops-Pay") || !player.isOp()))
            {
                // This raw message is sent to every op who pays, whatever the
                // Notify-Player setting. The other messages here go through LocketteAddon.Chat and
                // depend on Notify-Player.
                if (player.isOp())
                    player.sendMessage("You are an op but you still have to pay");
                // Tier nodes are tested in order from 1 to 10, and the first node the player holds
                // sets the price. A player with customprice.3 and customprice.7 pays Custom-Cost3.
                // Because the tiers form one else-if chain, at most one withdrawal happens per
                // event.
                if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.1"))
                    {
                        // The price is read straight from the Custom-Cost1 key. A cost of 0
                        // against a balance of 0 passes the cost <= balance test, so a zero
                        // withdrawal runs and the success message is sent.
                        double cost = plugin.getConfig().getDouble("Custom-Cost1");

                        // Balance and withdrawal both use the player's full name, not the
                        // 15-character sign form. A long name is therefore charged on its own
                        // account even though the sign shows it cut.
                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        // The balance is read before the withdrawal, which runs only when the balance
                        // covers the cost. With a balance of 50 and a cost of 20, 30 remains and the
                        // success message is sent. With a balance of 10, nothing is taken, the sign
                        // change is cancelled and the "It costs" message is sent.
                        if (cost > balance)
                        {
                            // Cancelling the sign change keeps the new text from being applied to
                            // the sign, so a player who cannot pay ends up with no [Private] sign.
                            event.setCancelled(true);
                            // Notify-Player is read again in each branch. When it is false, the
                            // cancel still happens but the player gets no explanation.
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            // The amount is shown through the economy's format method, so the
                            // currency style follows the economy rather than anything in this
                            // class.
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }
                else
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.2"))
                    {
                        // Reached only when the player lacks customprice.1. Example: a
                        // Custom-Cost2 of 15 against a balance of 15 passes cost <= balance, so
                        // all 15 is withdrawn and the balance ends at 0.
                        double cost = plugin.getConfig().getDouble("Custom-Cost2");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }
                else
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.3"))
                    {
                        // Third tier, used when neither customprice.1 nor customprice.2 is held.
                        // Its body repeats the first tier with the Custom-Cost3 key, so any change
                        // to the charging rule has to be made in every tier of both handlers.
                        double cost = plugin.getConfig().getDouble("Custom-Cost3");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }
                else
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.4"))
                    {
                        // Fourth tier. Example: a Custom-Cost4 of 12.5 against a balance of 12.49
                        // fails cost <= balance, so nothing is taken and the sign change is
                        // cancelled.
                        double cost = plugin.getConfig().getDouble("Custom-Cost4");

                       double balance = LocketteAddon.economy.getBalance(name);
                       if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                       {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                       }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }

                else 
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.5"))
                   {
                       // Fifth tier. As in every tier, the comparison uses the double read from
                       // config and the balance as returned, with no rounding before the check.
                       double cost = plugin.getConfig().getDouble("Custom-Cost5");

                       double balance = LocketteAddon.economy.getBalance(name);
                       if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                       {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                           }
                       }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                   }

                else 
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.6"))
                    {
                        // Sixth tier. A player holding every tier node never reaches it, because
                        // customprice.1 matches first and ends the chain.
                        double cost = plugin.getConfig().getDouble("Custom-Cost6");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }

                else 
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.7"))
                    {
                        // Seventh tier. Reaching it takes six failed node lookups, so a single
                        // event can query the permission handle up to ten times before falling to
                        // the base price.
                        double cost = plugin.getConfig().getDouble("Custom-Cost7");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }

                else 
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.8"))
                   {
                       // Eighth tier. Node names are matched as whole strings, so customprice.8
                       // and customprice.10 are separate checks and holding .10 does not match
                       // here.
                       double cost = plugin.getConfig().getDouble("Custom-Cost8");

                       double balance = LocketteAddon.economy.getBalance(name);
                       if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                       {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                           }
                       }

                        else
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                  }

                else
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.9"))
                    {
                        // Ninth tier, priced by Custom-Cost9 with the same withdraw-or-cancel rule
                        // as the tiers above.
                        double cost = plugin.getConfig().getDouble("Custom-Cost9");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else 
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }

                else 
                    if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.10"))
                    {
                        // Tenth and last tier. A payer holding none of the ten nodes falls through
                        // to the base Cost below.
                        double cost = plugin.getConfig().getDouble("Custom-Cost10");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else 
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }

                else
                {
                    // Base price for every payer without a tier node. Example: with a Cost of 100
                    // and a balance of 250, 100 is withdrawn, 150 remains, and the success message
                    // is sent when Notify-Player is true.
                    double cost = plugin.getConfig().getDouble("Cost");

                    double balance = LocketteAddon.economy.getBalance(name);
                    if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                    if (cost > balance)
                    {
                        // With the base Cost as well, a shortfall cancels the sign change, so the
                        // sign is not protected at any price the player cannot cover.
                        event.setCancelled(true);
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                        }
                    }

                    else 
                    if (plugin.getConfig().getBoolean("Notify-Player"))
                    {
                        LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                    }
                }     
            }  
        }
    }
    
//------------//OnBlockPlace Event Listener\\-------------------    
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockPlace(final BlockPlaceEvent event){
            // If something else has cancelled, return        

            if(event.isCancelled()) return;
            
            // Unlike OnSignChange, this handler runs at HIGHEST and looks only at the block just
            // placed, which must be the sign itself.
            Player player = event.getPlayer();
            // The placed block is checked first so that every placement other than a wall sign
            // returns after one id comparison.
            Block block = event.getBlockPlaced();
            
            
            // Numeric type ids are compared with Material ids. A free-standing sign post has a
            // different id from WALL_SIGN, so only wall-mounted signs go on to the Lockette
            // lookup.
            int type = block.getTypeId();
            // Full player name, used as the account key for balance and withdrawal. The
            // 15-character cut for the owner check is made separately below.
            String name = event.getPlayer().getName();
            // Are they placing a sign?
            if(type != Material.WALL_SIGN.getId())
                // Nope, bye!
                return;
            // They placed a sign block, let's see if it was placed on a block we should check
            final Block checkBlock = Lockette.getSignAttachedBlock(block);
            // No attached block to check?
            if(checkBlock == null)
                // Yep, bye!
                return;
            // The type variable is reused for the block the wall sign hangs on, as returned by
            // Lockette.getSignAttachedBlock. The checks below compare it with the listed container
            // and door ids.
            type = checkBlock.getTypeId();
            // Is the block a container or door?
            if(type != Material.CHEST.getId() && type != Material.DISPENSER.getId()
             && type != Material.FURNACE.getId() && type != Material.BURNING_FURNACE.getId()
             && type != Material.BREWING_STAND.getId()
             && type != Material.WOODEN_DOOR.getId() && type != Material.IRON_DOOR_BLOCK.getId() && type != Material.TRAP_DOOR.getId())
                // Nope, we don't care about it, bye!
                return;
            // The cast holds because the placed block was just confirmed to be a wall sign, whose
            // block state is a Sign.
            final Sign sign = (Sign) block.getState();
            // This is the same 15-character cut as in OnSignChange, done by capping a length
            // instead of with a ternary. Example: an 18-character name gives length 15, and
            // substring(0, 15) keeps its first 15 characters. A 6-character name keeps all 6.
            int length = player.getName().length();
            if(length > 15)
                length = 15;
            // Only a block Lockette already reports as protected can lead to a charge here. The
            // unprotected case is handled by the else at the end of the method.
            if(Lockette.isProtected(checkBlock))
            {
                // A player whom Lockette does not report as owner falls out of this if with the
                // sign unchanged, no charge and no cancel.
                if(Lockette.isOwner(checkBlock, player.getName().substring(0, length)))
                {
                    // Sign lines at index 2 and 3 are blanked before any charge, and update(true)
                    // forces the change onto the block. This happens even when the payment below
                    // fails and the placement is then cancelled.
                    sign.setLine(2, "");
                    sign.setLine(3, "");
                    sign.update(true);
                    // As in the sign change handler, a holder of the free node is not charged below.
                    if (LocketteAddon.permission.has(player, "LocketteAddon.cost.free") && plugin.getConfig().getBoolean("Notify-Player"))
                    {
                        LocketteAddon.Chat(player, ChatColor.GREEN + "Today is your lucky day, as you do not have to pay to protect this item" );
                    }
                    
                    // Players without the free node pay, ops only when Ops-Pay is enabled
                    if(!LocketteAddon.permission.has(player, "LocketteAddon.cost.free") && (plugin.getConfig().getBoolean("Ops-Pay") || !player.isOp()))
                    {
                        if (player.isOp())
                            player.sendMessage("You are an op but you still have to pay");
                        // Same first-match order as in the sign change handler, customprice.1
                        // through customprice.10 and then Cost. Both chains read the same config
                        // keys, so one set of prices covers both ways of protecting.
                        if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.1"))
                        {
                            double cost = plugin.getConfig().getDouble("Custom-Cost1");

                            // As above, the balance is read before the withdrawal, which runs only
                            // when the balance covers the cost.
                            double balance = LocketteAddon.economy.getBalance(name);
                            // The withdrawal uses the full name from the event's player, while
                            // ownership was checked with the cut name. Both refer to the same
                            // player.
                            if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                            if (cost > balance)
                            {
                                // Cancelling the BlockPlaceEvent stops the wall sign from being
                                // placed, so an owner who cannot pay gets no new sign on the
                                // protected block.
                                event.setCancelled(true);
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                }
                            }

                            else
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                // The success message is sent only after the withdrawal has run,
                                // because this else branch is reached only when cost <= balance
                                // held.
                                LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                            }
                        }
                        else
                            if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.2"))
                            {
                                // Second tier for wall-sign placement, reached only without
                                // customprice.1. It mirrors the sign change tier with the same
                                // Custom-Cost2 key.
                                double cost = plugin.getConfig().getDouble("Custom-Cost2");

                                double balance = LocketteAddon.economy.getBalance(name);
                                if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                                if (cost > balance)
                                {
                                    event.setCancelled(true);
                                    if (plugin.getConfig().getBoolean("Notify-Player"))
                                    {
                                        LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                    }
                                }

                                else
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                                }
                            }
                        else
                            if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.3"))
                            {
                                double cost = plugin.getConfig().getDouble("Custom-Cost3");

                                double balance = LocketteAddon.economy.getBalance(name);
                                if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                                if (cost > balance)
                                {
                                    event.setCancelled(true);
                                    if (plugin.getConfig().getBoolean("Notify-Player"))
                                    {
                                        LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                    }
                                }

                                else
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                                }
                            }
                        else
                            if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.4"))
                            {
                                // Fourth tier here. Example: a Custom-Cost4 of 8 against a balance
                                // of 20 withdraws 8 and leaves 12. The sign stays placed, and the
                                // success message is sent if enabled.
                                double cost = plugin.getConfig().getDouble("Custom-Cost4");

                               double balance = LocketteAddon.economy.getBalance(name);
                               if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                                if (cost > balance)
                               {
                                    event.setCancelled(true);
                                    if (plugin.getConfig().getBoolean("Notify-Player"))
                                    {
                                        LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                    }
                               }

                                else
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                                }
                            }

                        else 
                            if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.5"))
                           {
                               double cost = plugin.getConfig().getDouble("Custom-Cost5");

                               double balance = LocketteAddon.economy.getBalance(name);
                               if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                                if (cost > balance)
                               {
                                    event.setCancelled(true);
                                    if (plugin.getConfig().getBoolean("Notify-Player"))
                                    {
                                        LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                   }
                               }

                                else
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                                }
                           }

                        else 
                            if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.6"))
                            {
                                // Sixth tier. As in every branch, the balance read once above
                                // decides both the withdrawal and which message is shown.
                                double cost = plugin.getConfig().getDouble("Custom-Cost6");

                                double balance = LocketteAddon.economy.getBalance(name);
                                if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                                if (cost > balance)
                                {
                                    event.setCancelled(true);
                                    if (plugin.getConfig().getBoolean("Notify-Player"))
                                    {
                                        LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                    }
                                }

                                else
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                                }
                            }

                        else 
                            if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.7"))
                            {
                                double cost = plugin.getConfig().getDouble("Custom-Cost7");

                                double balance = LocketteAddon.economy.getBalance(name);
                                if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                                if (cost > balance)
                                {
                                    event.setCancelled(true);
                                    if (plugin.getConfig().getBoolean("Notify-Player"))
                                    {
                                        LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                    }
                                }

                                else
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                                }
                            }

                        else 
                        if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.8"))
                       {
                           double cost = plugin.getConfig().getDouble("Custom-Cost8");

                           double balance = LocketteAddon.economy.getBalance(name);
                           if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                            if (cost > balance)
                           {
                                event.setCancelled(true);
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                               }
                           }

                            else
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                            }
                      }

                    else
                        if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.9"))
                        {
                            // Ninth tier. A player with both customprice.9 and customprice.10 pays
                            // Custom-Cost9, since the chain stops at the first match.
                            double cost = plugin.getConfig().getDouble("Custom-Cost9");

                            double balance = LocketteAddon.economy.getBalance(name);
                            if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                            if (cost > balance)
                            {
                                event.setCancelled(true);
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                }
                            }

                            else 
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                            }
                        }

                    else 
                        if(LocketteAddon.permission.has(player, "LocketteAddon.customprice.10"))
                        {
                            // Last tier node. Without customprice.10, the owner falls through to
                            // the base Cost.
                            double cost = plugin.getConfig().getDouble("Custom-Cost10");

                            double balance = LocketteAddon.economy.getBalance(name);
                            if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                            if (cost > balance)
                            {
                                event.setCancelled(true);
                                if (plugin.getConfig().getBoolean("Notify-Player"))
                                {
                                    LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                                }
                            }

                            else 
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                            }
                        }

                    else
                    {
                        // Base Cost for owners holding no tier node. Example: with a Cost of 5 and
                        // a balance of 3, nothing is withdrawn, the placement is cancelled, and
                        // the "It costs" message is sent if Notify-Player is true.
                        double cost = plugin.getConfig().getDouble("Cost");

                        double balance = LocketteAddon.economy.getBalance(name);
                        if (cost <= balance) LocketteAddon.economy.withdrawPlayer(name, cost);

                        if (cost > balance)
                        {
                            event.setCancelled(true);
                            if (plugin.getConfig().getBoolean("Notify-Player"))
                            {
                                LocketteAddon.Chat(player, ChatColor.GREEN + "It costs: " + ChatColor.AQUA + LocketteAddon.economy.format(cost) + ChatColor.GREEN + " to protect an item");
                            }
                        }

                        else 
                        if (plugin.getConfig().getBoolean("Notify-Player"))
                        {
                            LocketteAddon.Chat(player, ChatColor.GREEN + "You successfully protected this item for: " + ChatColor.AQUA + LocketteAddon.economy.format(cost));
                        }
                    }     
                   }   
                }
            }
            else
            {
                // A wall sign placed against a listed container or door that Lockette does not
                // report as protected is cancelled. In this handler, a sign can be added only to a
                // block Lockette already protects. Placements against unlisted blocks returned
                // earlier and are left alone.
                event.setCancelled(true);
            }
        }
//-----------------\\End onBlockPlace Event//--------------------
    }
